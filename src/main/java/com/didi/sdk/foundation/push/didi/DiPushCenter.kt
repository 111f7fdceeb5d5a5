/*
 * Acts as the single entry point for the push channel, sending outgoing messages through
 * TPushManager and managing who receives incoming data and connection-state changes. The send
 * methods add the current city from SpiDepsApi to BinaryMsg payloads when a city is known, and
 * turn the 8-byte uid buffer passed to sendData into a non-negative BigInteger. initialize builds
 * the connection-state helper and registers built-in, service-located and connection listeners,
 * while initPush undoes the same registrations and pauses the connection. Every data listener goes
 * through addPushListener/removePushListener, so an optional PushHandler can swap in a wrapper,
 * and registeredPushListeners remembers that wrapper for later removal. Login changes drive the
 * connection: login starts it and logout pauses and stops the connection service.
 */
package com.didi.sdk.foundation.push.didi

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import app.annotation.RuntimeTypeMarker
import app.push.api.MessageHandler
import app.push.api.MessageListener
import app.push.api.OfflineListener
import com.didi.sdk.business.api.LoginStateSource
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhCommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Message
import com.squareup.wire.Wire
import marker.ExportMarker
import locator.ServiceLocator
import java.math.BigInteger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

object DiPushCenter : LoginStateSource.LoginListener {
    private const val TAG = "PushCenter -> "
    
    /**
     * 连接状态辅助类
     */
    @SuppressLint("StaticFieldLeak")
    private var connectionListener: PushConnStateListener? = null
    
    /**
     * 通用推送监听
     */
    private val commonPushListener by lazy { CommonDiPushListenerInner() }
    /**
     * Each listener kind has a regular and an Hh variant, and the add/remove helpers below always
     * touch both. All four are created lazily on first access.
     */
    private val commonPushListenerHh by lazy { HhCommonDiPushListenerInner() }
    
    /**
     * Dmc 推送监听
     */
    private val dmcPushListener by lazy { DmcDiPushListenerInner() }
    private val dmcPushListenerHh by lazy { HhDmcDiPushListenerInner() }

    
    /**
     * A copy-on-write set ignores duplicate adds, and notifyConnectionChanged iterates a snapshot,
     * so adding or removing listeners during a notification does not disturb the loop.
     */
    private val onStartPushListeners = CopyOnWriteArraySet<OfflineListener>()



    @RuntimeTypeMarker
    interface PushHandler {
        // Returns the listener that is actually registered with PushRecvDataManager, either the
        // given one or a wrapper around it.
        fun interceptPushListener(listener: AbsPushRcvDataListener) : AbsPushRcvDataListener
        fun onPushListenerRemoved(listener: AbsPushRcvDataListener)
    }

    /**
     * May be null; every use goes through ?. so that, without a PushHandler, listeners are
     * registered unchanged.
     */
    private val PUSH_HANDLER = ServiceLocator.load(PushHandler::class.java).get()

    /**
     * Maps each listener passed in to the listener actually registered with the manager.
     */
    private val registeredPushListeners = ConcurrentHashMap<AbsPushRcvDataListener, AbsPushRcvDataListener>()






    /**
     * 发送消息，包括城市信息
     */
    @ExportMarker
    @JvmStatic
    fun sendBinaryMsg(type: Int, msg: BinaryMsg): BigInteger {
        // The buffer is handed to sendData and read back afterwards to build the returned id.
        // BigInteger(1, …) treats the transformed bytes as unsigned, so a leading 0xFF byte still
        // gives a positive value.
        val uid = ByteArray(8)
        // City fields are filled only when the caller left city_id unset or at its default. A
        // message that already carries a city is sent as is.
        if (msg.city_id == null || BinaryMsg.DEFAULT_CITY_ID == msg.city_id) {
            val cityId = SpiDepsApi.cityId()
            // A negative cityId means no city is known. For example, cityId = -1 skips the rebuild
            // and falls through to sending msg unchanged.
            if (cityId >= 0) {
                // Builder(msg) starts from all fields of msg and overrides only city_id,
                // location_country and location_cityid. location_cityid is the same id as a
                // string.
                val msgWithCity = BinaryMsg.Builder(msg)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.locationCountry())
                    .location_cityid(cityId.toString())
                    .build()
                TPushManager.getInstance().sendData(type, msgWithCity.toByteArray(), uid)
                return BigInteger(1, SpiDepsApi.transformBytes(uid))
            }
        }

        TPushManager.getInstance().sendData(type, msg.toByteArray(), uid)
        return BigInteger(1, SpiDepsApi.transformBytes(uid))
    }
    
    /**
     * 发送消息，BinaryMsg 按 [sendBinaryMsg] 发送
     */
    @ExportMarker
    @JvmStatic
    fun sendMessage(type: Int, msg: Message) : BigInteger {
        // BinaryMsg goes through sendBinaryMsg so it gets the city enrichment. Other Wire messages
        // are serialized and sent without changes.
        if (msg is BinaryMsg) {
            return sendBinaryMsg(type, msg)
        }
        val uid = ByteArray(8)
        TPushManager.getInstance().sendData(type, msg.toByteArray(), uid)
        return BigInteger(1, SpiDepsApi.transformBytes(uid))
    }
    
    /**
     * 发送bytes数据，能解析为 BinaryMsg 时补充城市信息
     */
    @ExportMarker
    @JvmStatic
    fun sendBytes(msgType: Int, bytes: ByteArray?): BigInteger? {
        var bizData: ByteArray? = bytes
        
        // Unlike sendBinaryMsg, this overwrites the city fields whenever a city is known, even if
        // the parsed message already had them.
        val cityId = SpiDepsApi.cityId()
        if (cityId >= 0) {
            var binaryMsg: BinaryMsg? = null
            // Bytes that fail to parse as BinaryMsg are caught here and sent unmodified.
            try {
                binaryMsg = Wire().parseFrom(bytes, BinaryMsg::class.java)
            } catch (e: Exception) {
                
            }
            if (binaryMsg != null) {
                // The rebuilt message carries over only type and payload from the parsed one. Any
                // other fields in the original bytes are not copied.
                val msgWithCity = BinaryMsg.Builder()
                    .type(binaryMsg.type)
                    .payload(binaryMsg.payload)
                    .city_id(cityId.toLong())
                    .location_country(SpiDepsApi.locationCountry())
                    .location_cityid(cityId.toString())
                    .build()
                bizData = msgWithCity.toByteArray()
            }
        }
        val pushUid = ByteArray(8)
        TPushManager.getInstance().sendData(msgType, bizData, pushUid)
        return BigInteger(1, SpiDepsApi.transformBytes(pushUid))
    }
    
    /**
     * 发送 MsgType 类型消息
     */
    @ExportMarker
    @JvmStatic
    fun sendTypedMessage(type: MsgType, msg: Message) =
        sendMessage(type.value, msg)

    
    
    
    /**
     * 移除所有的 Listener 并停止推送连接
     */
    fun initPush() {
        // initPush hooks login through addLoginListener, while initialize uses
        // registerLoginListener. Both register this object, whose onLoginStateChanged starts or
        // stops the connection.
        SpiDepsApi.addLoginListener(this)
        removeAllListeners()
        stopPushConnection()
    }
    
    /**
     * 初始化 Push：连接状态监听、登录监听、日志级别及所有的监听器
     */
    fun initialize(context: Context) {
        
        // Only the application context is kept, since connectionListener lives as long as this
        // singleton.
        val applicationContext = context.applicationContext
        
        // 连接状态监听器
        connectionListener = PushConnStateListener(applicationContext)
        
        SpiDepsApi.registerLoginListener(this)

        // Debug builds use log level 3, others use 8.
        PushLog.setLevel(
            if (SpiDepsApi.isDebug()) {
                3
            } else {
                8
            }
        )

        // 添加所有的监听器
        addAllListeners()
    }
    
    /**
     * 添加所有的Listener
     */
    private fun addAllListeners() {
        // The built-in listeners go first, followed by ServiceLocator-provided DiPushListener
        // entries (only those that are also AbsPushRcvDataListener) and then plain
        // AbsPushRcvDataListener services.
        addPushListener(commonPushListener)
        addPushListener(commonPushListenerHh)

        addPushListener(dmcPushListener)
        addPushListener(dmcPushListenerHh)
        
        // 静态注册的监听器
        val diPushListeners = ServiceLocator.load(DiPushListener::class.java)
        for (item in diPushListeners) {
            if (item is AbsPushRcvDataListener) {
                Logger2.getInstance().info(TAG, "添加DiPush监听（静态注册）：" + item::class.java.name)
                addPushListener(item)
            }
        }
        for (item in ServiceLocator.load(AbsPushRcvDataListener::class.java)) {
            addPushListener(item)
        }
        
        // 连接监听
        addConnectionListener(connectionListener)
        
        // 静态注册连接状态监听
        for (item in ServiceLocator.load(OfflineListener::class.java)) {
            addStateListener(item)
        }
    }

    /**
     * Mirrors addAllListeners step by step, so every source registered there is looked up again
     * and unregistered here.
     */
    private fun removeAllListeners() {
        removePushListener(commonPushListener)
        removePushListener(commonPushListenerHh)

        removePushListener(dmcPushListener)
        removePushListener(dmcPushListenerHh)

        // 静态注册的监听器
        val diPushListeners = ServiceLocator.load(DiPushListener::class.java)
        for (item in diPushListeners) {
            if (item is AbsPushRcvDataListener) {
                Logger2.getInstance().info(TAG, "移除DiPush监听（静态注册）：" + item::class.java.name)
                removePushListener(item)
            }
        }
        for (item in ServiceLocator.load(AbsPushRcvDataListener::class.java)) {
            removePushListener(item)
        }

        // 连接监听
        removeConnectionListener(connectionListener)

        // 静态注册连接状态监听
        for (item in ServiceLocator.load(OfflineListener::class.java)) {
            removeStateListener(item)
        }
    }
    
    /**
     * 停止推送连接服务，如：用户退出登录
     */
    fun stopPushConnService() {
        PushConnService.stop()
    }

    /**
     * 注册推送数据监听，有 [PushHandler] 时使用其包装后的监听
     */
    private fun addPushListener(listener: AbsPushRcvDataListener?) {
        listener?.also {
            // Without a PushHandler, or when it is absent, the original listener itself is
            // registered, and the map then holds it as both key and value.
            val registered = PUSH_HANDLER?.interceptPushListener(it) ?: it
            registeredPushListeners[it] = registered
            PushRecvDataManager.getInstance().addListener(registered)
        }
    }

    /**
     * 解绑推送数据监听
     */
    private fun removePushListener(listener: AbsPushRcvDataListener?) {
        listener?.also {
            // The listener registered for it (the wrapper from interceptPushListener, if any) is
            // removed, and the PushHandler is told through onPushListenerRemoved.
            PushRecvDataManager.getInstance().removeListener(registeredPushListeners.remove(it) ?: it)
            // The handler is notified with the original listener, not the wrapper.
            PUSH_HANDLER?.onPushListenerRemoved(it)
        }
    }

    /**
     * 动态注册推送数据监听
     */
    fun addDynamicPushListener(listener: AbsPushRcvDataListener?) {
        listener?.also {
            Logger2.getInstance().info(TAG, "添加DiPush监听（动态注册）：" + it::class.java.name)
        }
        addPushListener(listener)
    }
    
    /**
     * 启动 Push 服务，Websocket连接
     */
    fun startPush(isOffline: Boolean) {
        // Logged-out users never get a connection; this also guards calls made after logout.
        if (!SpiDepsApi.isLogin()) {
            SpiDepsApi.log(TAG, " startPush cancelled. (logout)")
            return
        }

        val connected = isConnected()
        SpiDepsApi.log(TAG, " startPush. connected = $connected")
        // 检验长链连接状态
        if (connected) {
            return
        }
        
        // 启动长链连接
        runCatching {
            PushConnService.connect(isOffline)
        }.onFailure {
            // 失败时再尝试一次连接
            runCatching {
                PushConnService.connect(false)
            }
        }
    }
    
    fun startPushDefault() {
        startPush(false)
    }
    
    fun stopPushConnection() {
        PushConnService.pause()
    }
    
    fun disconnectPushConnection() {
        PushConnService.disconnect()
    }
    
    /**
     * 重启连接服务
     */
    fun restartPushConnService() {
        PushConnService.reconnect()
    }
    
    
    fun addCommonPushListener(handler: MessageHandler?) {
        if (handler != null) {
            // The same handler is registered on both common listeners, so it receives messages
            // from either variant. Null is ignored.
            commonPushListener.addListener(handler)
            commonPushListenerHh.addListener(handler)
        }
    }
    
    fun removeCommonPushListener(handler: MessageHandler?) {
        if (handler != null) {
            commonPushListener.removeListener(handler)
            commonPushListenerHh.removeListener(handler)
        }
    }
    
    
    /**
     * 注销连接在线广播的接收者
     * @param receiver
     */
    fun unregisterOnlineReceiver(receiver: BroadcastReceiver?): Unit? =
        receiver?.let {
            BroadcastUtil.unregisterReceiver(it, "action_link_state_online")
        }

    /**
     * 注销连接离线广播的接收者
     * @param receiver
     */
    fun unregisterOfflineReceiver(receiver: BroadcastReceiver?): Unit? =
        receiver?.let {
            BroadcastUtil.unregisterReceiver(it, "action_link_state_offline")
        }
    
    
    fun addDmcPushListener(listener: MessageListener<*>?) {
        if (listener != null) {
            // The same DMC listener goes to both DMC variants, and removal below mirrors this.
            dmcPushListener.addListener(listener)
            dmcPushListenerHh.addListener(listener)
        }
    }
    
    fun removeDmcPushListener(listener: MessageListener<*>?) {
        if (listener != null) {
            dmcPushListener.removeListener(listener)
            dmcPushListenerHh.removeListener(listener)
        }
    }
    
    fun addStateListener(listener: OfflineListener?): Any {
        // Returns the Boolean from Set.add (false for a duplicate), or Unit when listener is null,
        // hence the Any type.
        return if (listener != null) onStartPushListeners.add(listener) else Unit
    }
    
    fun removeStateListener(listener: OfflineListener?): Any {
        return if (listener != null) onStartPushListeners.remove(listener) else Unit
    }
    
    /**
     * Pushes the offline flag to every registered OfflineListener in the set's iteration order.
     */
    fun notifyConnectionChanged(isOffline: Boolean) {
        for (item in onStartPushListeners) {
            item.setOffline(isOffline)
        }
    }
    
    fun removeDynamicPushListener(listener: AbsPushRcvDataListener?) {
        listener?.also {
            Logger2.getInstance().info(TAG, "移除DiPush监听（动态注册）：" + it::class.java.name)
        }
        removePushListener(listener)
    }
    
    fun addConnectionListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().addConnectionListener(listener)
        }
    }
    
    fun removeConnectionListener(listener: IConnectionRspListener?) {
        if (listener != null) {
            TPushManager.getInstance().removeConnectionListener(listener)
        }
    }
    
    fun isConnected() : Boolean {
        return TPushManager.getInstance().isConnected
    }
    
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (isLogin) {
            // Login uses startPush(false), which still checks isLogin and the current connection
            // before connecting.
            startPushDefault()
        } else {
            // Logout first pauses the connection and then stops the connection service.
            stopPushConnection()
            stopPushConnService()
        }
    }
}
