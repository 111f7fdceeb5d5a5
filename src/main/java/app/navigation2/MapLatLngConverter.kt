/*
 * Copies latitude and longitude from the map-outer LatLng into the common-map LatLng type, either
 * for one point or element by element into a new mutable list that keeps the input order.
 */
package app.navigation2

import com.didi.map.outer.model.LatLng

class MapLatLngConverter {
    companion object {
        fun convertList(latLngs: List<LatLng>): List<com.didi.common.map.model.LatLng> {
            val newlatLngs = mutableListOf<com.didi.common.map.model.LatLng>()
            latLngs.forEach {
                newlatLngs.add(convert(it))
            }
            return newlatLngs
        }

        fun convert(latLng: LatLng): com.didi.common.map.model.LatLng {
            return com.didi.common.map.model.LatLng(latLng.latitude, latLng.longitude)
        }
    }
}
