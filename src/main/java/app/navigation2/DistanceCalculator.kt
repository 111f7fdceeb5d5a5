/*
 * Computes the great-circle distance in meters between two points using the haversine formula on a
 * sphere of radius 6371 km. One overload takes DoubleGeo points and the other takes LatLng points,
 * and both return 0.0 when either point is null.
 */
package app.navigation2

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceCalculator {

    fun distanceGeo(point1: DoubleGeo?, point2: DoubleGeo?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        // point1's coordinates are narrowed to Float here and in latMarker, as is point2's
        // latitude in latUser, so results can differ slightly from distanceLatLng for the same
        // coordinates.
        val dLat = toRadians(point2.lat - point1.lat.toFloat())
        val dLon = toRadians(point2.lng - point1.lng.toFloat())
        val latMarker = toRadians(point1.lat.toFloat().toDouble())
        val latUser = toRadians(point2.lat.toFloat().toDouble())
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLon / 2) * sin(dLon / 2) * cos(latMarker) * cos(latUser)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        // For example, two points one degree of latitude apart on a meridian give c ≈ 0.017453
        // rad, which is about 111,195 m.
        return 6371 * c * 1000
    }

    private fun toRadians(degrees: Double): Double {
        return degrees * PI / 180.0
    }

    fun distanceLatLng(point1: LatLng?, point2: LatLng?): Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val dLat = toRadians(point2.latitude - point1.latitude)
        val dLon = toRadians(point2.longitude - point1.longitude)
        val latMarker = toRadians(point1.latitude)
        val latUser = toRadians(point2.latitude)
        val a = sin(dLat / 2) * sin(dLat / 2) + sin(dLon / 2) * sin(dLon / 2) * cos(latMarker) * cos(latUser)
        val c = 2 * atan2(sqrt(a), sqrt(1 - a))
        return 6371 * c * 1000
    }
}
