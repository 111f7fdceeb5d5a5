/*
 * Loads a native JVMTI agent into the running app and exposes its queries: loaded classes, a
 * thread's stack trace, and a listener that is attached and later released. init must run first.
 * When SupportChecker accepts the P to UPSIDE_DOWN_CAKE API range and the arm64-v8a ABI, init
 * loads the library, briefly sets the JDWP-allowed and Java-debuggable flags so
 * Debug.attachJvmtiAgent accepts the agent, and then restores them. The isHack and startTiListener
 * flags record which state is active, so each matching reset runs only once.
 */
package app.jvmti

import android.content.Context
import android.os.Build
import android.os.Debug
import app.callback.ReportSender
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import device.DeviceInfo
import util.CoverageLogger
import util.SupportChecker
import version.VersionHolder
import java.io.IOException

object ClassTrackerHolder {

    private var startTiListener: Boolean = false
    private var isHack : Boolean = false
    var jvmTiEnable = false

    private val jvmtiLib = NativeLib()

    private const val TAG = "jvmti"

    private const val LIB_NAME = "libjvmtiapm.so"

    // jvmti支持的abi 与lib对应
    private const val SUPPORT_ABI = "arm64-v8a"

    /*
    通过 jvmti 获取已加载的类，结果输出给 list
     */
    fun listLoadedClasses(list : MutableList<String>){
        jvmtiLib.getLoadedClasses(list)
    }

    fun attachListener() {
        jvmtiLib.attachInit()
        startTiListener = true
    }

    private fun resetHack(){
        if (isHack){
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            isHack = false
            CoverageLogger.instance().info(TAG, "resetHack")
        }
    }

    @Throws(JvmTiEnvFailException::class)
    private fun hackRelease(){
        val attach = jvmtiLib.setJdwpAllow(true)
        val assign = jvmtiLib.setJavaDebuggable(true, RuntimeDebugState.KJavaDebuggableAtInit.ordinal)
        // Both native calls return 0 on success; any other value throws before isHack is set.
        if (attach!=0 || assign!=0){
            throw JvmTiEnvFailException(DeviceInfo.tag(), DeviceInfo.code(), DeviceInfo.message(), DeviceInfo.detail())
        }
        isHack = true
        CoverageLogger.instance().info(TAG, "hackRelease")
    }

    /**
     * 临时打开 JDWP 与 debuggable 标志以便 Debug.attachJvmtiAgent，之后再恢复
     */
    @Throws(JvmTiEnvFailException::class, IOException::class)
    private fun attachAgent(agentPath: String, classLoader: ClassLoader?){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CoverageLogger.instance().info(TAG, "package Release need hack")
            hackRelease()
            // The finally puts the flags back even when attaching throws IOException, so the app
            // is debuggable only during the attach.
            try {
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                resetHack()
            }
        } else {
            CoverageLogger.instance().warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    @Throws(JvmTiEnvFailException::class, IOException::class)
    fun init(context: Context) {
        CoverageLogger.instance().info(TAG, "JVMTI core init start...")
        VersionHolder.info.init(context)
        if (SupportChecker.isSupported(Build.VERSION_CODES.P, Build.VERSION_CODES.UPSIDE_DOWN_CAKE , SUPPORT_ABI, context)){
            System.loadLibrary("jvmtiapm")
            // The agent is named by file name only and resolved through this class's loader; a
            // null loader makes the !! throw.
            attachAgent(LIB_NAME, ClassTrackerHolder::class.java.classLoader!!)
            // jvmTiEnable turns true and the state is reported only when attaching returned
            // without throwing.
            jvmTiEnable = true
            ReportSender.reporter.report(mapOf("jvmti_state" to "enable"))
        }
    }

    fun getStackTrace(thread: Thread, maxCount : Int) : String{
        val stackTrace = jvmtiLib.getStackTrace(thread, maxCount)
        CoverageLogger.instance().info(TAG,"getStackTrace\r\n${stackTrace}")
        return stackTrace
    }

    fun detachListener(): Unit {
        // A second detach, or one without attachListener, only logs instead of releasing again.
        if (startTiListener) {
            jvmtiLib.attachRelease()
            startTiListener = false
        } else {
            CoverageLogger.instance().info(TAG, "TiListener has been removed already!")
        }
    }
}
