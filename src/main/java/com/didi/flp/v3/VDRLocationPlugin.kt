/*
 * Runs a single shared vehicle dead-reckoning plugin that starts and stops a native fusion engine
 * through JniUtils, with the native work queued on the VDR dispatcher. Fused locations come back
 * through a native listener and pass a NaN check and a locCorrect check. Failing ones go to
 * OrangePresenter, and the rest are fanned out to four subscriber sets: location listeners, slope
 * status, low-confidence status and GNSS calibration results. isRunning gates start and stop, and
 * it is flipped on the calling thread rather than inside the queued work.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import app.annotation.AliasInfo
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.ext.locCorrect
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import vdr.VdrConfig
import presenter.OrangePresenter
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

@Keep
@AliasInfo(alias = "alias_didi_vdr", value = [DLocationPlugin::class])
class VDRLocationPlugin : DLocationPlugin {

    companion object {
        /**
         * Created eagerly with the companion object; getInstance always returns this same object.
         */
        private val vdrLocationPlugin = VDRLocationPlugin()

        fun getInstance(): VDRLocationPlugin {
            return vdrLocationPlugin
        }

    }

    /**
     * start sets this to true as soon as the native setup is queued, not after it finishes, so
     * true does not mean the engine is already producing output.
     */
    val isRunning: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    /**
     * Copy-on-write sets ignore duplicate registrations, and each forEach walks a snapshot, so
     * adding or removing a subscriber during a dispatch only affects later locations.
     */
    private val mDLocationListenerList: CopyOnWriteArraySet<DLocationListener> by lazy {
        CopyOnWriteArraySet<DLocationListener>()
    }
    private val mSlopeStatusCallBackList: CopyOnWriteArraySet<SlopeStatusCallBack> by lazy {
        CopyOnWriteArraySet<SlopeStatusCallBack>()
    }
    private val mLowConfidenceStatusCallBackList: CopyOnWriteArraySet<LowConfidenceStatusCallBack> by lazy {
        CopyOnWriteArraySet<LowConfidenceStatusCallBack>()
    }

    private val mGnssCalResultCallBackCallBackList: CopyOnWriteArraySet<GnssCalResultCallBack> by lazy {
        CopyOnWriteArraySet<GnssCalResultCallBack>()
    }

    /**
     * Called from the native fuse listener that start installs. A null location reaches the final
     * branch, but every callback is guarded by ?.let, so null produces no calls at all.
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // Locations that fail the NaN or correctness check are reported and not delivered
        if (location != null && isNaNError(location)) {
            LogHelper.i("[ESKF] --> DLocation isNaNError")
            OrangePresenter.onAbnormalFuseResult("Nan", location)
        } else if (location != null && !locCorrect(location)) {
            LogHelper.i("[ESKF] --> DLocation locCorrect")
            OrangePresenter.onAbnormalFuseResult("Correct", location)
        } else {
            mDLocationListenerList.forEach { listener ->
                location?.let {
                    listener.onLocationChanged(it)
                }
            }
            // The VDR extra is looked up again for each callback. slopeStatus 0 maps to TUNNEL_OUT
            // and 1 to TUNNEL_IN; any other value, such as 2, produces no call.
            mSlopeStatusCallBackList.forEach { callBack ->
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.let {
                    when (it.slopeStatus) {
                        0 -> {
                            callBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                        }
                        1 -> {
                            callBack.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                        }
                    }
                }
            }
            mLowConfidenceStatusCallBackList.forEach { callBack ->
                location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.let {
                    // The mapping is inverted relative to the numbers: 0 reports HIGH confidence
                    // and 1 reports LOW. Other values are ignored.
                    when (it.lowConfidenceStatus) {
                        0 -> {
                            callBack.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                        }
                        1 -> {
                            callBack.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                        }
                    }
                }
            }
            mGnssCalResultCallBackCallBackList.forEach { callBack ->
                (location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name) as? DLocationExtraGNSSCalInfo)?.let {
                    callBack.onGnssCalResult(it)
                }
            }
        }
    }

    /**
     * Only clears the flag here, without queueing JniUtils.stopVDR, so a later start runs the full
     * native setup again.
     */
    override fun destroy() {
        super.destroy()
        isRunning.set(false)
    }

    override val serviceProvider: AliasInfo?
        get() = super.serviceProvider

    /**
     * stop clears isRunning synchronously before start checks it, so start always queues a fresh
     * setup after a stop.
     */
    override fun reStart() {
        stop()
        start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    /**
     * The local set drives delivery in locationOutPutStrategy; super is kept informed as well.
     */
    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }

    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    /**
     * Configuration values are read when the queued task runs, not when start is called. Inside
     * the task, the order is: init, start the engine, hand over the last ephemeris path, then
     * attach the output listener.
     */
    override fun start() {
        if (isRunning.get()) {
            return
        }
        vdrThreadDispatcher().execute {
            val isUseGnss = ApolloProxy.getInstance().config.isUseGnss
            val fusionVersion = ApolloProxy.getInstance().config.fusionVersion
            val is84 = ApolloProxy.getInstance().config.is84
            LogHelper.i("ESKF start isMinSystem=${VdrConfig.isMinSystem}, IS_DEBUG=false, isUseGnss=${isUseGnss}, fusionVersion=${fusionVersion}, is84=${is84}")
            JniUtils.initWrapper(
                    -2,
                    false,
                    VdrConfig.isMinSystem,
                    isUseGnss,
                    fusionVersion,
                    is84)
            JniUtils.startVDR()
            // The path is passed only when one has been recorded; an empty path leaves the native
            // side without an ephemeris file.
            if (!Utils.sLastSuccessEphemerisFilePath.isEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            NativeUtils.setFuseLocNativeListener { location: DLocation? -> locationOutPutStrategy(location) }
        }
        isRunning.set(true)
    }

    /**
     * Returns early unless running. The flag is cleared at once, while stopVDR runs later on the
     * dispatcher; the native listener installed by start is not removed.
     */
    override fun stop() {
        if (!isRunning.get()) {
            return
        }
        vdrThreadDispatcher().execute {
            LogHelper.i("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    /**
     * Receives the GNSS calibration extra of each valid fused location that carries one.
     */
    interface GnssCalResultCallBack {
        fun onGnssCalResult(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }

    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    /**
     * LOW comes from lowConfidenceStatus 1 and HIGH from 0.
     */
    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN
    }

}
