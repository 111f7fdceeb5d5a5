/*
 * Routes logging calls through one shared object that adds nothing of its own and hands every
 * call, unchanged, to a LeveledLogger held as slave, which defaults to a new DefaultTagLogger.
 * Callers reach the shared object through instance, which reads it from Holder, so the same object
 * comes back each time and is built only when Holder is first touched. Configuration is meant to
 * come first through setupWithConfig, which rejects a config without a context before forwarding
 * it to slave.
 */
package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig
import java.util.Objects

/**
 * slave is fixed at construction and never reassigned, so a caller wanting a different backend
 * must build its own ForwardingLogger with it; the shared instance is built with no argument and
 * so uses the default DefaultTagLogger.
 */
class ForwardingLogger(private val slave: LeveledLogger = DefaultTagLogger()) : LeveledLogger {
    /**
     * Holder is a Kotlin object, so its loggerInstance is initialised once, when Holder is first
     * accessed, rather than when ForwardingLogger itself is loaded.
     */
    object Holder {
        val loggerInstance: ForwardingLogger = ForwardingLogger()
    }

    fun setupWithConfig(config: LogConfig) {
        // requireNonNull throws NullPointerException with this message when context is null, so
        // nothing reaches slave in that case and slave keeps whatever config it had before.
        Objects.requireNonNull(config.context, "The context of logger shouldn't be null.")
        // Goes through the public setConfig below, which makes no such check; calling setConfig
        // directly skips the context requirement.
        setConfig(config)
    }

    companion object {
        /**
         * JvmStatic gives Java callers ForwardingLogger.getInstance() as a static method,
         * alongside ForwardingLogger.Companion.getInstance().
         */
        @JvmStatic
        val instance: ForwardingLogger
            get() = Holder.loggerInstance
    }

    /**
     * Flushing is left entirely to slave; this class holds no buffered entries of its own.
     */
    override fun flush() {
        slave.flush()
    }

    override fun setConfig(config: LogConfig) {
        slave.setConfig(config)
    }

    /**
     * Each level below comes in four forms: plain, tagged, tagged with throwable, and throwable
     * alone. Each form passes its arguments straight through, nulls included, since nothing here
     * reads or checks them.
     */
    override fun debug(msg: String?) {
        slave.debug(msg)
    }

    override fun debugTagged(tag: String?, msg: String?) {
        slave.debugTagged(tag, msg)
    }

    /**
     * Argument order matches slave's method: tag, then message, then throwable. For example,
     * debugTaggedThrowable("Net", "timeout", ex) becomes slave.debugTaggedThrowable("Net",
     * "timeout", ex).
     */
    override fun debugTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.debugTaggedThrowable(tag, msg, e)
    }

    override fun debugThrowable(msg: String?, e: Throwable?) {
        slave.debugThrowable(msg, e)
    }

    override fun verbose(msg: String?) {
        slave.verbose(msg)
    }

    override fun verboseTagged(tag: String?, msg: String?) {
        slave.verboseTagged(tag, msg)
    }

    override fun verboseTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.verboseTaggedThrowable(tag, msg, e)
    }

    override fun verboseThrowable(msg: String?, e: Throwable?) {
        slave.verboseThrowable(msg, e)
    }

    /**
     * No level filter is applied here, so whether an error entry is written or dropped depends
     * wholly on slave.
     */
    override fun error(msg: String?) {
        slave.error(msg)
    }

    override fun errorTagged(tag: String?, msg: String?) {
        slave.errorTagged(tag, msg)
    }

    override fun errorTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.errorTaggedThrowable(tag, msg, e)
    }

    override fun errorThrowable(msg: String?, e: Throwable?) {
        slave.errorThrowable(msg, e)
    }

    override fun warn(msg: String?) {
        slave.warn(msg)
    }

    override fun warnTagged(tag: String?, msg: String?) {
        slave.warnTagged(tag, msg)
    }

    override fun warnTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.warnTaggedThrowable(tag, msg, e)
    }

    override fun warnThrowable(msg: String?, e: Throwable?) {
        slave.warnThrowable(msg, e)
    }

    override fun info(msg: String?) {
        slave.info(msg)
    }

    override fun infoTagged(tag: String?, msg: String?) {
        slave.infoTagged(tag, msg)
    }

    override fun infoTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.infoTaggedThrowable(tag, msg, e)
    }

    override fun infoThrowable(msg: String?, e: Throwable?) {
        slave.infoThrowable(msg, e)
    }

    /**
     * trace is a separate method from verbose and debug; a call reaches only the matching method
     * on slave, never a neighbouring level.
     */
    override fun trace(msg: String?) {
        slave.trace(msg)
    }

    override fun traceTagged(tag: String?, msg: String?) {
        slave.traceTagged(tag, msg)
    }

    override fun traceTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.traceTaggedThrowable(tag, msg, e)
    }

    override fun traceThrowable(msg: String?, e: Throwable?) {
        slave.traceThrowable(msg, e)
    }

    override fun notice(msg: String?) {
        slave.notice(msg)
    }

    override fun noticeTagged(tag: String?, msg: String?) {
        slave.noticeTagged(tag, msg)
    }

    override fun noticeTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.noticeTaggedThrowable(tag, msg, e)
    }

    override fun noticeThrowable(msg: String?, e: Throwable?) {
        slave.noticeThrowable(msg, e)
    }

    override fun critical(msg: String?) {
        slave.critical(msg)
    }

    override fun criticalTagged(tag: String?, msg: String?) {
        slave.criticalTagged(tag, msg)
    }

    override fun criticalTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.criticalTaggedThrowable(tag, msg, e)
    }

    override fun criticalThrowable(msg: String?, e: Throwable?) {
        slave.criticalThrowable(msg, e)
    }

    override fun alert(msg: String?) {
        slave.alert(msg)
    }

    override fun alertTagged(tag: String?, msg: String?) {
        slave.alertTagged(tag, msg)
    }

    override fun alertTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.alertTaggedThrowable(tag, msg, e)
    }

    override fun alertThrowable(msg: String?, e: Throwable?) {
        slave.alertThrowable(msg, e)
    }

    /**
     * Emergency, fatal and severe calls get no extra handling such as flushing; a caller that
     * needs entries written at once must call flush itself.
     */
    override fun emergency(msg: String?) {
        slave.emergency(msg)
    }

    override fun emergencyTagged(tag: String?, msg: String?) {
        slave.emergencyTagged(tag, msg)
    }

    override fun emergencyTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.emergencyTaggedThrowable(tag, msg, e)
    }

    override fun emergencyThrowable(msg: String?, e: Throwable?) {
        slave.emergencyThrowable(msg, e)
    }

    override fun fatal(msg: String?) {
        slave.fatal(msg)
    }

    override fun fatalTagged(tag: String?, msg: String?) {
        slave.fatalTagged(tag, msg)
    }

    override fun fatalTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.fatalTaggedThrowable(tag, msg, e)
    }

    override fun fatalThrowable(msg: String?, e: Throwable?) {
        slave.fatalThrowable(msg, e)
    }

    override fun severe(msg: String?) {
        slave.severe(msg)
    }

    override fun severeTagged(tag: String?, msg: String?) {
        slave.severeTagged(tag, msg)
    }

    override fun severeTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.severeTaggedThrowable(tag, msg, e)
    }

    override fun severeThrowable(msg: String?, e: Throwable?) {
        slave.severeThrowable(msg, e)
    }

    /**
     * The event, track, report, record, audit and metric groups follow the same four-form pattern
     * as the severity levels and likewise forward without change.
     */
    override fun event(msg: String?) {
        slave.event(msg)
    }

    override fun eventTagged(tag: String?, msg: String?) {
        slave.eventTagged(tag, msg)
    }

    override fun eventTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.eventTaggedThrowable(tag, msg, e)
    }

    override fun eventThrowable(msg: String?, e: Throwable?) {
        slave.eventThrowable(msg, e)
    }

    override fun track(msg: String?) {
        slave.track(msg)
    }

    override fun trackTagged(tag: String?, msg: String?) {
        slave.trackTagged(tag, msg)
    }

    override fun trackTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.trackTaggedThrowable(tag, msg, e)
    }

    override fun trackThrowable(msg: String?, e: Throwable?) {
        slave.trackThrowable(msg, e)
    }

    override fun report(msg: String?) {
        slave.report(msg)
    }

    override fun reportTagged(tag: String?, msg: String?) {
        slave.reportTagged(tag, msg)
    }

    override fun reportTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.reportTaggedThrowable(tag, msg, e)
    }

    override fun reportThrowable(msg: String?, e: Throwable?) {
        slave.reportThrowable(msg, e)
    }

    override fun record(msg: String?) {
        slave.record(msg)
    }

    override fun recordTagged(tag: String?, msg: String?) {
        slave.recordTagged(tag, msg)
    }

    override fun recordTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.recordTaggedThrowable(tag, msg, e)
    }

    override fun recordThrowable(msg: String?, e: Throwable?) {
        slave.recordThrowable(msg, e)
    }

    override fun audit(msg: String?) {
        slave.audit(msg)
    }

    override fun auditTagged(tag: String?, msg: String?) {
        slave.auditTagged(tag, msg)
    }

    override fun auditTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.auditTaggedThrowable(tag, msg, e)
    }

    override fun auditThrowable(msg: String?, e: Throwable?) {
        slave.auditThrowable(msg, e)
    }

    /**
     * metric takes the same String message as every other method, so any number a caller wants
     * recorded must already be formatted into msg.
     */
    override fun metric(msg: String?) {
        slave.metric(msg)
    }

    override fun metricTagged(tag: String?, msg: String?) {
        slave.metricTagged(tag, msg)
    }

    override fun metricTaggedThrowable(tag: String?, msg: String?, e: Throwable?) {
        slave.metricTaggedThrowable(tag, msg, e)
    }

    /**
     * Exceptions thrown by slave propagate straight out of these methods, since none of them
     * catches anything.
     */
    override fun metricThrowable(msg: String?, e: Throwable?) {
        slave.metricThrowable(msg, e)
    }
}
