package com.didi.sdk.foundation.logger

import com.didi.sdk.business.api.LogConfig

/**
 * A logger with one method family per level: plain, tagged, with a throwable, tagged with a
 * throwable; and the default-tag family (xDefault, xDefaultThrowable, xTagged and the short
 * v/d/i/w/e forms), which log under the tag "default" unless an implementation says otherwise.
 */
interface LeveledLogger {
    fun flush()

    fun setConfig(config: LogConfig)

    fun alert(msg: String?)

    fun alertTagged(tag: String?, msg: String?)

    fun alertTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun alertThrowable(msg: String?, e: Throwable?)

    fun audit(msg: String?)

    fun auditTagged(tag: String?, msg: String?)

    fun auditTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun auditThrowable(msg: String?, e: Throwable?)

    fun critical(msg: String?)

    fun criticalTagged(tag: String?, msg: String?)

    fun criticalTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun criticalThrowable(msg: String?, e: Throwable?)

    fun debug(msg: String?)

    fun debugTagged(tag: String?, msg: String?)

    fun debugTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun debugThrowable(msg: String?, e: Throwable?)

    fun emergency(msg: String?)

    fun emergencyTagged(tag: String?, msg: String?)

    fun emergencyTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun emergencyThrowable(msg: String?, e: Throwable?)

    fun error(msg: String?)

    fun errorTagged(tag: String?, msg: String?)

    fun errorTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun errorThrowable(msg: String?, e: Throwable?)

    fun event(msg: String?)

    fun eventTagged(tag: String?, msg: String?)

    fun eventTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun eventThrowable(msg: String?, e: Throwable?)

    fun fatal(msg: String?)

    fun fatalTagged(tag: String?, msg: String?)

    fun fatalTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun fatalThrowable(msg: String?, e: Throwable?)

    fun info(msg: String?)

    fun infoTagged(tag: String?, msg: String?)

    fun infoTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun infoThrowable(msg: String?, e: Throwable?)

    fun metric(msg: String?)

    fun metricTagged(tag: String?, msg: String?)

    fun metricTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun metricThrowable(msg: String?, e: Throwable?)

    fun notice(msg: String?)

    fun noticeTagged(tag: String?, msg: String?)

    fun noticeTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun noticeThrowable(msg: String?, e: Throwable?)

    fun record(msg: String?)

    fun recordTagged(tag: String?, msg: String?)

    fun recordTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun recordThrowable(msg: String?, e: Throwable?)

    fun report(msg: String?)

    fun reportTagged(tag: String?, msg: String?)

    fun reportTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun reportThrowable(msg: String?, e: Throwable?)

    fun severe(msg: String?)

    fun severeTagged(tag: String?, msg: String?)

    fun severeTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun severeThrowable(msg: String?, e: Throwable?)

    fun trace(msg: String?)

    fun traceTagged(tag: String?, msg: String?)

    fun traceTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun traceThrowable(msg: String?, e: Throwable?)

    fun track(msg: String?)

    fun trackTagged(tag: String?, msg: String?)

    fun trackTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun trackThrowable(msg: String?, e: Throwable?)

    fun verbose(msg: String?)

    fun verboseTagged(tag: String?, msg: String?)

    fun verboseTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun verboseThrowable(msg: String?, e: Throwable?)

    fun warn(msg: String?)

    fun warnTagged(tag: String?, msg: String?)

    fun warnTaggedThrowable(tag: String?, msg: String?, e: Throwable?)

    fun warnThrowable(msg: String?, e: Throwable?)

    fun verboseDefault(msg: String?) = verboseTaggedThrowable("default", msg, null)

    fun verboseDefaultThrowable(msg: String?, throwable: Throwable?) = verboseTaggedThrowable("default", msg, throwable)

    fun v(tag: String?, msg: String?) = verboseTaggedThrowable(tag, msg, null)

    fun d(msg: String?) = debugTaggedThrowable("default", msg, null)

    fun debugDefaultThrowable(msg: String?, throwable: Throwable?) = debugTaggedThrowable("default", msg, throwable)

    fun d(tag: String?, msg: String?) = debugTaggedThrowable(tag, msg, null)

    fun infoDefault(msg: String?) = infoTaggedThrowable("default", msg, null)

    fun infoDefaultThrowable(msg: String?, throwable: Throwable?) = infoTaggedThrowable("default", msg, throwable)

    fun i(tag: String?, msg: String?) = infoTaggedThrowable(tag, msg, null)

    fun warnDefault(msg: String?) = warnTaggedThrowable("default", msg, null)

    fun warnDefaultThrowable(msg: String?, throwable: Throwable?) = warnTaggedThrowable("default", msg, throwable)

    fun w(tag: String?, msg: String?) = warnTaggedThrowable(tag, msg, null)

    fun e(msg: String?) = errorTaggedThrowable("default", msg, null)

    fun errorDefaultThrowable(msg: String?, throwable: Throwable?) = errorTaggedThrowable("default", msg, throwable)

    fun e(tag: String?, msg: String?) = errorTaggedThrowable(tag, msg, null)

    fun fatalDefault(msg: String?) = fatalTaggedThrowable("default", msg, null)

    fun fatalDefaultThrowable(msg: String?, throwable: Throwable?) = fatalTaggedThrowable("default", msg, throwable)

    fun noticeDefault(msg: String?) = noticeTaggedThrowable("default", msg, null)

    fun noticeDefaultThrowable(msg: String?, throwable: Throwable?) = noticeTaggedThrowable("default", msg, throwable)

    fun traceDefault(msg: String?) = traceTaggedThrowable("default", msg, null)

    fun traceDefaultThrowable(msg: String?, throwable: Throwable?) = traceTaggedThrowable("default", msg, throwable)

    fun wtfDefault(msg: String?) = fatalTaggedThrowable("default", msg, null)

    fun wtfDefaultThrowable(msg: String?, throwable: Throwable?) = fatalTaggedThrowable("default", msg, throwable)

    fun wtfTagged(tag: String?, msg: String?) = fatalTaggedThrowable(tag, msg, null)

    fun successDefault(msg: String?) = infoTaggedThrowable("default", msg, null)

    fun successDefaultThrowable(msg: String?, throwable: Throwable?) = infoTaggedThrowable("default", msg, throwable)

    fun successTagged(tag: String?, msg: String?) = infoTaggedThrowable(tag, msg, null)

    fun criticalDefault(msg: String?) = criticalTaggedThrowable("default", msg, null)

    fun criticalDefaultThrowable(msg: String?, throwable: Throwable?) = criticalTaggedThrowable("default", msg, throwable)

    fun alertDefault(msg: String?) = alertTaggedThrowable("default", msg, null)

    fun alertDefaultThrowable(msg: String?, throwable: Throwable?) = alertTaggedThrowable("default", msg, throwable)

    fun auditDefault(msg: String?) = auditTaggedThrowable("default", msg, null)

    fun auditDefaultThrowable(msg: String?, throwable: Throwable?) = auditTaggedThrowable("default", msg, throwable)

    fun eventDefault(msg: String?) = eventTaggedThrowable("default", msg, null)

    fun eventDefaultThrowable(msg: String?, throwable: Throwable?) = eventTaggedThrowable("default", msg, throwable)

    fun metricDefault(msg: String?) = metricTaggedThrowable("default", msg, null)

    fun metricDefaultThrowable(msg: String?, throwable: Throwable?) = metricTaggedThrowable("default", msg, throwable)

    fun reportDefault(msg: String?) = reportTaggedThrowable("default", msg, null)

    fun reportDefaultThrowable(msg: String?, throwable: Throwable?) = reportTaggedThrowable("default", msg, throwable)

    fun trackDefault(msg: String?) = trackTaggedThrowable("default", msg, null)

    fun trackDefaultThrowable(msg: String?, throwable: Throwable?) = trackTaggedThrowable("default", msg, throwable)

    fun recordDefault(msg: String?) = recordTaggedThrowable("default", msg, null)

    fun recordDefaultThrowable(msg: String?, throwable: Throwable?) = recordTaggedThrowable("default", msg, throwable)
}
