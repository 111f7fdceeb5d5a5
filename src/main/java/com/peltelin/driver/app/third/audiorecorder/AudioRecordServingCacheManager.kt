/*
 * Keeps per-order caches that decide how long trip audio recording continues: one map for orders
 * in progress and one for orders whose recording runs on for a set number of seconds after the
 * trip. A main-looper handler ticks once a second until the shortest remaining extension has
 * elapsed. Then startRecord subtracts the elapsed ticks from every extension, drops the ones that
 * ran out, and either restarts the countdown or ends the trip. Callers fill the caches through
 * init, handleExtendRecordList and initRecordCacheDelayDuration. Each of these ends by calling
 * startRecord so the countdown follows the new durations.
 */
package com.peltelin.driver.app.third.audiorecorder

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.serving.DelegatingServingFacade
import app.session.OrderStateProvider
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.tools.utils.TextUtil
import com.google.gson.Gson
import com.peltelin.driver.order_serving.serving.model.NCheckVoiceRecordResponse
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import com.peltelin.driver.order_serving.serving.model.RecordInfo
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import java.util.concurrent.ConcurrentHashMap

object AudioRecordServingCacheManager {
    const val TAG = "AudioRecordServingCacheManager -> "
    /**
     * Sent by onTravelEnd. ACTION_RECORD_START_BY_CACHE_CHANGE below is sent by startRecord only
     * when some cache entry survives the deduction.
     */
    const val ACTION_ORDER_SERVING_ACTIVITY_FINISHED =
        "action_order_serving_activity_finished"
    const val ACTION_RECORD_START_BY_CACHE_CHANGE = "action_record_start_by_cache_change"

    //行中录音缓存Map, key = orderId, value = ServingRecordCacheModel
    private val mRecordMap = ConcurrentHashMap<String, ServingRecordCacheModel>()

    //延长录音Map, key = orderId, value = ServingRecordCacheModel
    private var mExtendMap = ConcurrentHashMap<String, ServingRecordCacheModel>()

    // 最短延长录音的时间
    private var mCountDownTime = 0L

    // 当前倒计时已走过的秒数
    private var mTempStepTime = 0

    /**
     * Each countdown tick uses this code, so removeMessages with it stops the countdown.
     */
    const val WHAT_RECORD_COUNT_DOWN = 1

    //进行中订单 end订单完成态 延迟时长
    private var prolongedDurationForNormal: Long = 0

    //进行中订单 preend订单完成态 延迟时长
    private var prolongedDurationForPreFinish: Long = 0

    // 每秒计数一次，达到最短延长时长后重新开始录音
    private class CountDownHandler(looper: Looper) : Handler(looper) {
        /**
         * The first tick is handled as soon as the queue reaches it and later ticks follow at 1000
         * ms. With mCountDownTime = 3, the count reaches 1 at once, 2 after one second and 3 after
         * two seconds, and then startRecord runs.
         */
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_RECORD_COUNT_DOWN) {
                mTempStepTime++
                if (mTempStepTime >= mCountDownTime) {
                    AudioRecorderInitHelper.log(TAG + "延长录音结束，时长 = ${mTempStepTime}秒")
                    startRecord("type_count_down_finish")
                } else {
                    this.sendEmptyMessageDelayed(
                        WHAT_RECORD_COUNT_DOWN,
                        1000L
                    )
                }
            }
        }
    }

    /**
     * Bound to the main looper, so ticks and the startRecord they trigger run on the main thread.
     */
    private val mHandler = CountDownHandler(Looper.getMainLooper())

    //清空行中录音缓存和延长录音缓存
    fun clearTotalRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearTotalRecordCache")
        clearRecordCache()
        clearExtendRecordCache()
    }

    //清空行中录音订单缓存
    fun clearRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearRecordCache")
        mRecordMap.clear()
    }

    //清空延长录音订单缓存
    fun clearExtendRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearExtendRecordCache")
        mExtendMap.clear()
        // Pending ticks are dropped before the counters are zeroed, so none keeps counting against
        // the reset values.
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        mCountDownTime = 0L
        mTempStepTime = 0
    }

    //清空补偿录音订单的缓存
    fun clearTailwindRecordCache() {
        AudioRecorderInitHelper.log(TAG + "clearTailwindRecordCache")
        // Keys are gathered into a separate map first and then removed from the live map. Entries
        // with a null orderInfo are kept.
        val keys = mExtendMap.filterValues {
            it.orderInfo?.isEvaluated() == true
        }.keys
        mExtendMap.keys.removeAll(keys)
    }

    fun isExtendRecordEnabled(): Boolean {
        return ExtendRecordControlApollo.isEnabled()
    }

    //按已走过的时长更新缓存后重新开始倒计时，没有录音缓存时结束行程录音
    fun startRecord(type: String) {
        // An ignored type returns before any deduction, so the running countdown and elapsed ticks
        // are left as they are.
        if (StatusListener.shouldIgnore(type)) {
            return
        }
        AudioRecorderInitHelper.log(TAG + "startRecord type： $type")
        //开始前先扣除已走过的延长录音时长
        updateCacheDuration()
        // If the deduction removed every extension and no in-progress entry exists, control goes
        // to the trip-end path instead of a new countdown.
        if (getAllRecordCache().isEmpty()) {
            onTravelEnd()
            return
        }
        startCountDownByDelay()
        BroadcastUtil.sendBroadcast(ACTION_RECORD_START_BY_CACHE_CHANGE)
    }

    fun onTravelEnd() {
        AudioRecorderInitHelper.log(TAG + "onTravelEnd")
        // With extension disabled, in-progress entries stay in mRecordMap. The countdown only
        // reads mExtendMap, so no countdown starts for them.
        if (isExtendRecordEnabled()) {
            //开启延长录音时，将行中录音缓存转存至延长录音缓存
            moveRecordMapToExtendMap()
        }
        //更新内存缓存的时长
        updateCacheDuration()
        //刷新延长录音计时
        startCountDownByDelay()
        //broadcast order serving activity finished
        BroadcastUtil.sendBroadcast(ACTION_ORDER_SERVING_ACTIVITY_FINISHED)
    }

    //录音是否终止
    fun isAllRecordStopped(): Boolean {
        if (getAllRecordCache().isEmpty()) {
            return true
        }
        // A null orderInfo counts as not timed out, so one such entry makes this return false.
        return getAllRecordCache().values.all {
            it.orderInfo?.isTimeout() == true
        }
    }

    fun updateRecordOrderCache(oid: String, orderInfo: NOrderInfo) {
        val flag = orderInfo.mRecordInfo?.flag
        AudioRecorderInitHelper
            .log(TAG + "updateRecordOrderCache：oid = $oid, record_flag = $flag")
        if (isOidInvalid(oid)) {
            return
        }
        // The returned map is a copy, but it holds the same model objects, so updateOrderInfo
        // changes the cached entry. Recording restarts only when that call returns true.
        val model = getAllRecordCache()[oid] ?: return
        if (model.updateOrderInfo(orderInfo)) {
            startRecord("type_record_flag_change")
        }
    }

    private fun removeRecordCache(oid: String) {
        if (!isOidInvalid(oid)) {
            AudioRecorderInitHelper
                .log(TAG + "delete： oid = $oid")
            // Removed from both maps, because getAllRecordCache merges them and the id may sit in
            // either.
            mExtendMap.remove(oid)
            mRecordMap.remove(oid)
        }
    }

    private fun isOidInvalid(
        oid: String
    ): Boolean {
        // True for an empty id or an id found in neither map, so every caller returns without
        // changes in those cases.
        return TextUtil.isEmpty(oid) || getAllRecordCache().isEmpty() || !getAllRecordCache().containsKey(oid)
    }

    fun handleExtendRecordList(
        orderList: ArrayList<NCheckVoiceRecordResponse.Data.RecordData>?
    ) {
        // Clearing happens before the null check, so a null or empty list, or an empty OrderCache,
        // leaves no extensions and a stopped countdown without calling startRecord.
        clearExtendRecordCache()
        if (orderList.isNullOrEmpty() || OrderCache.getInstance().isEmpty) {
            return
        }

        orderList.forEach { recordData ->
            val oid = recordData.orderId
            if (oid == null || TextUtil.isEmpty(oid)) {
                return@forEach
            }
            val duration = recordData.voiceRecordExtensionTime ?: return@forEach
            if (duration.toInt() <= 0) {
                return@forEach
            }
            AudioRecorderInitHelper
                .log(TAG + "当前延长录音的订单 order_list =" + recordData.orderId)
            val order = NOrderInfo()
            order.mOrderId = recordData.orderId
            order.baseProductId = recordData.baseProductId
            // The entry is a minimal order built only from the response fields, not a copy of a
            // cached order.
            order.mRecordInfo = RecordInfo(1)
            mExtendMap[oid] =
                ServingRecordCacheModel(order, duration.toLong())
        }
        // Runs once after the loop even if every record was skipped; an empty result then ends the
        // trip through startRecord.
        startRecord("type_extend_record_duration_change")
    }

    fun init(orderList: ArrayList<NOrderInfo>?) {
        AudioRecorderInitHelper.log(TAG + "init")

        // With extension enabled, only evaluated extensions are dropped, so the others survive
        // re-init. Otherwise both maps are emptied.
        if (isExtendRecordEnabled()) {
            clearRecordCache()
            clearTailwindRecordCache()
        } else {
            clearTotalRecordCache()
        }
        if (orderList.isNullOrEmpty()) {
            return
        }
        orderList.forEach {
            // Any prepaid order in the list wipes every extension and stops the countdown, not
            // only that order's entry.
            if (it.isPrePay()) {
                clearExtendRecordCache()
            }
            if (it.mOrderId == null || TextUtil.isEmpty(it.mOrderId)) {
                return@forEach
            }
            try {
                //通过Gson深拷贝订单信息
                val gson = Gson()
                // The JSON round trip stores an object separate from the caller's. If it throws,
                // the catch stores the caller's own instance.
                val json = gson.toJson(it)
                val copyInfo = gson.fromJson(json, NOrderInfo::class.java)

                mRecordMap[it.mOrderId] = ServingRecordCacheModel(copyInfo, 0L)
            } catch (e: Exception) {
                AudioRecorderInitHelper
                    .log(TAG + "NOrderInfo copy exception, errMessage = ${e.message}")
                mRecordMap[it.mOrderId] = ServingRecordCacheModel(it, 0L)
            }
            AudioRecorderInitHelper
                .log(TAG + "进入行程中的订单 order_list =" + it.mOrderId + "是否可录音" + it.isOrderServing())
        }
        // When the serving facade is not ready, the cache is filled without starting the
        // countdown.
        if (DelegatingServingFacade.getInstance().isReady()) {
            startRecord("type_record_cache_init")
        }
    }

    //初始化end后不同订单状态行中录音缓存延迟时长
    fun initNoCarpoolRecordDelayDuration(
        prolongedDurationInMillis: Long,
        prolongedDurationInMillisForPreFinished: Long
    ) {
        AudioRecorderInitHelper.log(
            TAG + "initNoCarpoolRecordDelayDuration normalDuration = " +
                    prolongedDurationInMillis + ", preFinishDuration = " +
                    prolongedDurationInMillisForPreFinished
        )
        prolongedDurationForNormal = prolongedDurationInMillis
        prolongedDurationForPreFinish = prolongedDurationInMillisForPreFinished
    }

    //补偿延迟时长
    fun initRecordCacheDelayDuration(oid: String, duration: Long, isOrderPreFinished: Boolean = false) {
        AudioRecorderInitHelper
            .log(
                TAG + "initRecordCacheDelayDuration：oid = $oid, duration = $duration, " +
                        "isOrderPreFinished = $isOrderPreFinished"
            )
        if (isOidInvalid(oid)) {
            return
        }
        val model = getAllRecordCache()[oid] ?: return
        // Elapsed ticks are deducted first, so the new duration is not reduced by time that passed
        // before it was set.
        updateCacheDuration()
        // For an evaluated order, the passed duration is used and a non-positive value removes the
        // order. Other orders get the configured normal or pre-finished value and ignore the
        // duration argument.
        if (model.orderInfo?.isEvaluated() == true) {
            if (duration > 0L) {
                model.prolongDuration(duration)
            } else {
                removeRecordCache(oid)
            }
        } else {
            model.prolongDuration(
                (if (isOrderPreFinished) prolongedDurationForPreFinish else prolongedDurationForNormal)
            )
        }
        startRecord("type_record_duration_change")
    }

    fun getAllRecordCache(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        // mRecordMap is copied first and mExtendMap is put over it, so an id present in both
        // resolves to the extension entry.
        val hashMap = ConcurrentHashMap(mRecordMap)
        hashMap.putAll(mExtendMap)
        return hashMap
    }

    private fun updateCacheDuration() {
        AudioRecorderInitHelper
            .log(TAG + "updateCacheDuration mTempStepTime = $mTempStepTime")
        mHandler.removeMessages(WHAT_RECORD_COUNT_DOWN)
        // Nothing to deduct when no tick has run; removing messages above has already paused the
        // countdown.
        if (mTempStepTime <= 0) {
            return
        }
        for (entry in mExtendMap.values) {
            if (entry.duration <= 0L) {
                continue
            }
            AudioRecorderInitHelper.log(
                TAG + "updateCacheDuration 更改延长前" + entry.orderInfo?.mOrderId + "时间" + entry.duration
            )
            // The remaining value is passed. Extensions of 3 and 10 after 3 ticks: the first gives
            // 0 and is removed, the second is passed 7.
            if ((entry.duration - mTempStepTime) > 0L) {
                entry.reduceDuration((entry.duration - mTempStepTime))
                AudioRecorderInitHelper.log(
                    TAG + "updateCacheDuration 更改延长后" + entry.orderInfo?.mOrderId + "时间" + entry.duration
                )
            } else {
                // Removing while iterating a ConcurrentHashMap values view does not throw, because
                // its iterators are weakly consistent.
                removeRecordCache(entry.orderInfo!!.mOrderId)
            }
        }
        // Reset so the same ticks are never deducted twice.
        mTempStepTime = 0
    }

    fun handleOnlineEndOffCache() {
        AudioRecorderInitHelper.log(TAG + "handleOnlineEndOffCache")
        // Only acts when the serving facade is not ready and an arbitrary cached order, from
        // ConcurrentHashMap iteration order, is not evaluated.
        if (!DelegatingServingFacade.getInstance().isReady()) {
            val info = getFirstRecordInfo()
            if (info != null && !info.isEvaluated()) {
                clearTotalRecordCache()
                onTravelEnd()
            }
        }
    }

    fun getRelatedTravelOrderIds(): ConcurrentHashMap<String, ServingRecordCacheModel> {
        AudioRecorderInitHelper.log(TAG + "getRelatedTravelOrderIds = ${mExtendMap.size}")
        // Returns the live map, unlike getAllRecordCache, so changes made by callers reach the
        // cache.
        return mExtendMap
    }

    fun getValidRecordOrderIds(): String {
        if (!hasValidRecord()) {
            return ""
        }
        // Example: serving orders "a" and "b" give "a,b". No serving order gives "".
        val oids = getAllRecordCache().values.filter {
            it.orderInfo.isOrderServing()
        }.joinToString(",") {
            it.orderInfo.mOrderId
        }
        return oids
    }

    fun getValidRecordOrderIdList(): List<String>? {
        if (!hasValidRecord()) {
            return null
        }
        val mOrderIdList = mutableListOf<String>()
        getAllRecordCache().values.forEach {
            // Entries whose orderInfo is null or not serving are left out, and the list may be
            // empty only if hasValidRecord changes between calls.
            if (it.orderInfo?.isOrderServing() == true) {
                mOrderIdList.add(it.orderInfo.mOrderId)
            }
        }
        return mOrderIdList
    }

    fun startBilling() {
        AudioRecorderInitHelper.log(TAG + "startBilling")
        // Billing ends every extension and restarts recording from the in-progress entries alone.
        if (isExtendRecordEnabled() && getRelatedTravelOrderIds().isNotEmpty()) {
            // 进入计费后清空延长录音缓存
            clearExtendRecordCache()
            // 按新的缓存重新开始录音
            startRecord("type_extend_record_duration_change")
        }
    }

    fun moveRecordMapToExtendMap() {
        // Not atomic: an id in both maps takes the in-progress entry, and mRecordMap is then
        // emptied.
        mExtendMap.putAll(mRecordMap)
        mRecordMap.clear()
    }

    fun hasValidRecord(): Boolean {
        return getAllRecordCache().values.any {
            it.orderInfo?.isOrderServing() == true
        }
    }

    fun getFirstRecordInfo(): OrderStateProvider? {
        // ConcurrentHashMap order is not insertion order, so "first" is whichever entry iteration
        // yields first.
        val model = getAllRecordCache().values.firstOrNull() ?: return null
        return model.orderInfo
    }

    private fun startCountDownByDelay() {
        // The tick count restarts at zero, so any ticks not yet deducted by updateCacheDuration
        // are lost here.
        mCountDownTime = getShortestRecordDuration()
        mTempStepTime = 0
        AudioRecorderInitHelper
            .log(TAG + "startCountDownByDelay：time = $mCountDownTime")
        if (mCountDownTime > 0) {
            // A zero shortest duration starts no countdown, so nothing later calls startRecord on
            // its own.
            mHandler.sendEmptyMessage(WHAT_RECORD_COUNT_DOWN)
        }
    }

    fun getShortestRecordDuration(): Long {
        if (!hasValidRecord()) {
            return 0L
        }
        // Only serving extensions with positive time count. In-progress entries in mRecordMap
        // never set the countdown length, even though hasValidRecord looks at both maps.
        return mExtendMap.values.filter {
            it.orderInfo?.isOrderServing() == true
                    && it.duration > 0L
        }.minByOrNull {
            it.duration
        }?.duration ?: 0L
    }
}
