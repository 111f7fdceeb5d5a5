/*
 * Routes location, Wi-Fi, sensor and order events to tasks posted through vdrThreadDispatcher, so
 * most calls return before the work runs. Three listeners are created lazily on first use and then
 * reused, so each register or add call works on the same object as its matching unregister or
 * remove call. GNSS measurement listening is gated by a remote config flag. The route and raw
 * sensor calls also push data to OrderInfo directly on the caller's thread.
 */
package com.didi.flp.v3

import android.location.Location
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.utils.FlpLogUtils
import com.didichuxing.bigdata.dp.locsdk.common.DidiWifiLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import geo.CoordinateConverter
import vdr.OrderInfo
import vdr.SensorListenerContract

object LocationDataCenter {

    /**
     * The factory object is passed as the lazy initializer because it is a function returning the
     * listener; default lazy builds it only once, even under concurrent first access.
     */
    private val mVDRSensorListenerDelegate = lazy(VdrSensorListenerFactory)

    private val mVDRSensorListener: VdrSensorListener by mVDRSensorListenerDelegate

    private val mVDRSensorListenerV3Delegate = lazy(VdrSensorListenerV3Factory)

    private val mVDRSensorListenerV3: VdrSensorListenerV3Factory.VdrSensorListener by mVDRSensorListenerV3Delegate

    private val gnssMeasurementsListenerDelegate = lazy(GnssMeasurementsListenerFactory)

    private val gnssMeasurementsListener: GnssMeasurementsListenerFactory.GnssMeasurementsCallback by gnssMeasurementsListenerDelegate

    fun addGnssMeasurementsListener() {
        // The flag is read again on every call rather than remembered, so add and remove only pair
        // up while it keeps the same value.
        if (ApolloProxy.getInstance().getConfig().gnssMeasurementsEnabled) {
            OrderInfo.getInstance().addListener(gnssMeasurementsListener)
            LogHelper.logger.info("addGnssMeasurementsListener")
        }
    }

    fun registerVdrSensorListener() {
        SensorListenerContract.getInstance().register(mVDRSensorListener)
    }

    fun registerVdrSensorListenerV3() {
        VdrSensorManager.getInstance().register(mVDRSensorListenerV3)
    }

    fun removeGnssMeasurementsListener() {
        if (ApolloProxy.getInstance().getConfig().gnssMeasurementsEnabled) {
            OrderInfo.getInstance().removeListener(gnssMeasurementsListener)
            LogHelper.logger.info("removeGnssMeasurementsListener")
        }
    }

    fun resetSensorState() {
        // The same shared task object is posted for every reset.
        vdrThreadDispatcher().post(ResetSensorStateTask.instance)
    }

    fun setOrderStartFlag(flag: Int) {
        vdrThreadDispatcher().post(SetOrderStartFlagTask(flag))
    }

    fun setOrderStage(orderStage: Int) {
        vdrThreadDispatcher().post(SetOrderStageTask(orderStage))
    }

    fun setRouteInfo(allRouteID: LongArray?, currentRouteID: Long) {
        vdrThreadDispatcher().post(SetRouteInfoTask(allRouteID, currentRouteID));
        // Unlike the other setters, this call also gives OrderInfo the route ids right away, with
        // an empty payload; a null allRouteID is passed along unchanged.
        OrderInfo.getInstance().sendData(ByteArray(0), allRouteID, currentRouteID);
    }

    fun startOrder(orderStartFlag: Int, orderId: String) {
        vdrThreadDispatcher().post(StartOrderTask(orderStartFlag, orderId))
    }

    fun unregisterVdrSensorListener(): Boolean {
        try {
            SensorListenerContract.getInstance().unregister(mVDRSensorListener)
        } catch (ignored: Throwable) {
            return false
        }
        return true
    }

    fun updateWifiLocation(didiWifiLocation: DidiWifiLocation) {
        // When the switch is off, the Wi-Fi fix is dropped and only a log line is written.
        if (!ApolloProxy.isOpenWifiLocationNav()) {
            FlpLogUtils.log("[FLP] --> isOpenWifiLocationNav:false");
            return
        }
        vdrThreadDispatcher().post(UpdateWifiLocationTask(didiWifiLocation))
    }

    fun updateLocation(location: Location) {
        // The fix is converted in place unless the config turns the conversion off
        if (!ApolloProxy.getInstance().getConfig().skipCoordTransform) {
            // The longitude goes in first; the result is read as index 0 for longitude and index 1
            // for latitude, and the altitude passed in is not written back.
            val transformLatLon = CoordinateConverter.transform(location.longitude, location.latitude, location.altitude)
            location.longitude = transformLatLon[0]
            location.latitude = transformLatLon[1]
        }
        vdrThreadDispatcher().post(UpdateLocationTask(location))
    }

    fun unregisterVdrSensorListenerV3(): Boolean {
        return try {
            VdrSensorManager.getInstance().unregister(mVDRSensorListenerV3)
            true
        } catch (e: Throwable) {
            false
        }
    }

    fun updateSensorData(data: ByteArray) {
        // The same array is given both to the posted task and to OrderInfo.
        vdrThreadDispatcher().post(UpdateSensorDataTask(data))
        // Raw sensor data is sent without route ids
        OrderInfo.getInstance().sendData(data, LongArray(0), -1)
    }

}
