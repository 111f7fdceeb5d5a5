package com.didi.sdk.foundation.logger

import android.util.Log
import com.didi.sdk.business.api.LogConfig

/**
 * Writes each level's lines to android.util.Log (with the throwable's stack trace), under the
 * caller's tag or "default"; lines are written at once, so flush has nothing left to write.
 */
abstract class SlaveLogger {
    var logConfig: LogConfig? = null
        private set

    open fun setConfig(config: LogConfig) {
        logConfig = config
    }

    open fun flush() {
    }

    protected fun write(priority: Int, tag: String?, msg: String?, throwable: Throwable?) {
        val text = if (throwable == null) msg.toString() else msg + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, tag ?: "default", text)
    }

    fun alert(tag: String?, msg: String?, throwable: Throwable?) = write(Log.WARN, tag, msg, throwable)

    fun audit(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun critical(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ERROR, tag, msg, throwable)

    fun debug(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    fun emergency(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ASSERT, tag, msg, throwable)

    fun error(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ERROR, tag, msg, throwable)

    fun event(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun fatal(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ASSERT, tag, msg, throwable)

    fun info(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun metric(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun notice(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun record(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun report(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun severe(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ERROR, tag, msg, throwable)

    fun success(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun trace(tag: String?, msg: String?, throwable: Throwable?) = write(Log.DEBUG, tag, msg, throwable)

    fun track(tag: String?, msg: String?, throwable: Throwable?) = write(Log.INFO, tag, msg, throwable)

    fun verbose(tag: String?, msg: String?, throwable: Throwable?) = write(Log.VERBOSE, tag, msg, throwable)

    fun warn(tag: String?, msg: String?, throwable: Throwable?) = write(Log.WARN, tag, msg, throwable)

    fun wtf(tag: String?, msg: String?, throwable: Throwable?) = write(Log.ASSERT, tag, msg, throwable)

    open fun alert(msg: String?) = alert("default", msg, null)

    open fun alertTagged(tag: String?, msg: String?) = alert(tag, msg, null)

    open fun alertTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = alert(tag, msg, e)

    open fun alertThrowable(msg: String?, e: Throwable?) = alert("default", msg, e)

    open fun audit(msg: String?) = audit("default", msg, null)

    open fun auditTagged(tag: String?, msg: String?) = audit(tag, msg, null)

    open fun auditTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = audit(tag, msg, e)

    open fun auditThrowable(msg: String?, e: Throwable?) = audit("default", msg, e)

    open fun critical(msg: String?) = critical("default", msg, null)

    open fun criticalTagged(tag: String?, msg: String?) = critical(tag, msg, null)

    open fun criticalTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = critical(tag, msg, e)

    open fun criticalThrowable(msg: String?, e: Throwable?) = critical("default", msg, e)

    open fun debug(msg: String?) = debug("default", msg, null)

    open fun debugTagged(tag: String?, msg: String?) = debug(tag, msg, null)

    open fun debugTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = debug(tag, msg, e)

    open fun debugThrowable(msg: String?, e: Throwable?) = debug("default", msg, e)

    open fun emergency(msg: String?) = emergency("default", msg, null)

    open fun emergencyTagged(tag: String?, msg: String?) = emergency(tag, msg, null)

    open fun emergencyTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = emergency(tag, msg, e)

    open fun emergencyThrowable(msg: String?, e: Throwable?) = emergency("default", msg, e)

    open fun error(msg: String?) = error("default", msg, null)

    open fun errorTagged(tag: String?, msg: String?) = error(tag, msg, null)

    open fun errorTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = error(tag, msg, e)

    open fun errorThrowable(msg: String?, e: Throwable?) = error("default", msg, e)

    open fun event(msg: String?) = event("default", msg, null)

    open fun eventTagged(tag: String?, msg: String?) = event(tag, msg, null)

    open fun eventTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = event(tag, msg, e)

    open fun eventThrowable(msg: String?, e: Throwable?) = event("default", msg, e)

    open fun fatal(msg: String?) = fatal("default", msg, null)

    open fun fatalTagged(tag: String?, msg: String?) = fatal(tag, msg, null)

    open fun fatalTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = fatal(tag, msg, e)

    open fun fatalThrowable(msg: String?, e: Throwable?) = fatal("default", msg, e)

    open fun info(msg: String?) = info("default", msg, null)

    open fun infoTagged(tag: String?, msg: String?) = info(tag, msg, null)

    open fun infoTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = info(tag, msg, e)

    open fun infoThrowable(msg: String?, e: Throwable?) = info("default", msg, e)

    open fun metric(msg: String?) = metric("default", msg, null)

    open fun metricTagged(tag: String?, msg: String?) = metric(tag, msg, null)

    open fun metricTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = metric(tag, msg, e)

    open fun metricThrowable(msg: String?, e: Throwable?) = metric("default", msg, e)

    open fun notice(msg: String?) = notice("default", msg, null)

    open fun noticeTagged(tag: String?, msg: String?) = notice(tag, msg, null)

    open fun noticeTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = notice(tag, msg, e)

    open fun noticeThrowable(msg: String?, e: Throwable?) = notice("default", msg, e)

    open fun record(msg: String?) = record("default", msg, null)

    open fun recordTagged(tag: String?, msg: String?) = record(tag, msg, null)

    open fun recordTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = record(tag, msg, e)

    open fun recordThrowable(msg: String?, e: Throwable?) = record("default", msg, e)

    open fun report(msg: String?) = report("default", msg, null)

    open fun reportTagged(tag: String?, msg: String?) = report(tag, msg, null)

    open fun reportTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = report(tag, msg, e)

    open fun reportThrowable(msg: String?, e: Throwable?) = report("default", msg, e)

    open fun severe(msg: String?) = severe("default", msg, null)

    open fun severeTagged(tag: String?, msg: String?) = severe(tag, msg, null)

    open fun severeTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = severe(tag, msg, e)

    open fun severeThrowable(msg: String?, e: Throwable?) = severe("default", msg, e)

    open fun trace(msg: String?) = trace("default", msg, null)

    open fun traceTagged(tag: String?, msg: String?) = trace(tag, msg, null)

    open fun traceTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = trace(tag, msg, e)

    open fun traceThrowable(msg: String?, e: Throwable?) = trace("default", msg, e)

    open fun track(msg: String?) = track("default", msg, null)

    open fun trackTagged(tag: String?, msg: String?) = track(tag, msg, null)

    open fun trackTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = track(tag, msg, e)

    open fun trackThrowable(msg: String?, e: Throwable?) = track("default", msg, e)

    open fun verbose(msg: String?) = verbose("default", msg, null)

    open fun verboseTagged(tag: String?, msg: String?) = verbose(tag, msg, null)

    open fun verboseTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = verbose(tag, msg, e)

    open fun verboseThrowable(msg: String?, e: Throwable?) = verbose("default", msg, e)

    open fun warn(msg: String?) = warn("default", msg, null)

    open fun warnTagged(tag: String?, msg: String?) = warn(tag, msg, null)

    open fun warnTaggedThrowable(tag: String?, msg: String?, e: Throwable?) = warn(tag, msg, e)

    open fun warnThrowable(msg: String?, e: Throwable?) = warn("default", msg, e)
}
