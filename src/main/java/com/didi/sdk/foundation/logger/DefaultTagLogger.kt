/*
 * Maps the short LeveledLogger calls onto the inherited SlaveLogger level methods, each of which
 * takes a tag, a message and a throwable. Every level has three entry points: message only,
 * message with throwable, and tag with message. The first two supply the literal "default" tag,
 * and the first and third pass null for the throwable. The class keeps no state of its own, so the
 * calls need no particular order, and any filtering or output is left to SlaveLogger.
 */
package com.didi.sdk.foundation.logger

import androidx.annotation.RestrictTo

/**
 * Forwards every call to the matching [SlaveLogger] method, using the "default" tag
 * when the caller gives none.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class DefaultTagLogger : SlaveLogger(), LeveledLogger {

    /**
     * The message-only form logs under "default" with a null throwable, and every level below
     * follows the same pattern.
     */
    override fun verboseDefault(msg: String?) {
        // "default" is written out as a literal in each method rather than kept in a shared
        // constant, so changing the default tag means editing every one of them.
        verbose("default", msg, null)
    }

    /**
     * The throwable is forwarded as given, so passing null here logs the same as verboseDefault.
     */
    override fun verboseDefaultThrowable(msg: String?, throwable: Throwable?) {
        verbose("default", msg, throwable)
    }

    /**
     * The caller's tag is passed through unchanged: a null or empty tag reaches verbose as it is
     * and is not replaced by "default".
     */
    override fun v(tag: String?, msg: String?) {
        verbose(tag, msg, null)
    }

    /**
     * The two d overloads differ only in argument count: d("x") logs message "x" under tag
     * "default", while d("x", "y") logs message "y" under tag "x".
     */
    override fun d(msg: String?) {
        debug("default", msg, null)
    }

    override fun debugDefaultThrowable(msg: String?, throwable: Throwable?) {
        debug("default", msg, throwable)
    }

    /**
     * Swapping the two arguments still compiles, since both are String?, but the tag and the
     * message change places.
     */
    override fun d(tag: String?, msg: String?) {
        debug(tag, msg, null)
    }

    override fun infoDefault(msg: String?) {
        info("default", msg, null)
    }

    override fun infoDefaultThrowable(msg: String?, throwable: Throwable?) {
        info("default", msg, throwable)
    }

    override fun i(tag: String?, msg: String?) {
        info(tag, msg, null)
    }

    override fun warnDefault(msg: String?) {
        warn("default", msg, null)
    }

    override fun warnDefaultThrowable(msg: String?, throwable: Throwable?) {
        warn("default", msg, throwable)
    }

    override fun w(tag: String?, msg: String?) {
        warn(tag, msg, null)
    }

    /**
     * Same overload pair as d: the one-argument e uses "default" and the two-argument e takes the
     * tag first.
     */
    override fun e(msg: String?) {
        error("default", msg, null)
    }

    override fun errorDefaultThrowable(msg: String?, throwable: Throwable?) {
        error("default", msg, throwable)
    }

    override fun e(tag: String?, msg: String?) {
        error(tag, msg, null)
    }

    /**
     * From fatal onward, the tag-taking form is named with a Tagged suffix rather than a single
     * letter, but it forwards in the same way.
     */
    override fun fatalDefault(msg: String?) {
        fatal("default", msg, null)
    }

    override fun fatalDefaultThrowable(msg: String?, throwable: Throwable?) {
        fatal("default", msg, throwable)
    }

    /**
     * No throwable parameter is offered here, so it is always passed as null.
     */
    override fun fatalTagged(tag: String?, msg: String?) {
        fatal(tag, msg, null)
    }

    override fun noticeDefault(msg: String?) {
        notice("default", msg, null)
    }

    override fun noticeDefaultThrowable(msg: String?, throwable: Throwable?) {
        notice("default", msg, throwable)
    }

    override fun noticeTagged(tag: String?, msg: String?) {
        notice(tag, msg, null)
    }

    override fun traceDefault(msg: String?) {
        trace("default", msg, null)
    }

    override fun traceDefaultThrowable(msg: String?, throwable: Throwable?) {
        trace("default", msg, throwable)
    }

    override fun traceTagged(tag: String?, msg: String?) {
        trace(tag, msg, null)
    }

    override fun wtfDefault(msg: String?) {
        wtf("default", msg, null)
    }

    override fun wtfDefaultThrowable(msg: String?, throwable: Throwable?) {
        wtf("default", msg, throwable)
    }

    override fun wtfTagged(tag: String?, msg: String?) {
        wtf(tag, msg, null)
    }

    /**
     * Success, like the later levels, has no short-letter alias and is reached only through these
     * three names.
     */
    override fun successDefault(msg: String?) {
        success("default", msg, null)
    }

    override fun successDefaultThrowable(msg: String?, throwable: Throwable?) {
        success("default", msg, throwable)
    }

    override fun successTagged(tag: String?, msg: String?) {
        success(tag, msg, null)
    }

    override fun criticalDefault(msg: String?) {
        critical("default", msg, null)
    }

    override fun criticalDefaultThrowable(msg: String?, throwable: Throwable?) {
        critical("default", msg, throwable)
    }

    override fun criticalTagged(tag: String?, msg: String?) {
        critical(tag, msg, null)
    }

    override fun alertDefault(msg: String?) {
        alert("default", msg, null)
    }

    override fun alertDefaultThrowable(msg: String?, throwable: Throwable?) {
        alert("default", msg, throwable)
    }

    override fun alertTagged(tag: String?, msg: String?) {
        alert(tag, msg, null)
    }

    override fun auditDefault(msg: String?) {
        audit("default", msg, null)
    }

    override fun auditDefaultThrowable(msg: String?, throwable: Throwable?) {
        audit("default", msg, throwable)
    }

    override fun auditTagged(tag: String?, msg: String?) {
        audit(tag, msg, null)
    }

    /**
     * The event, metric, report, track and record levels go through the same level call as the
     * other log levels, with a tag, a message and a possibly null throwable.
     */
    override fun eventDefault(msg: String?) {
        event("default", msg, null)
    }

    override fun eventDefaultThrowable(msg: String?, throwable: Throwable?) {
        event("default", msg, throwable)
    }

    override fun eventTagged(tag: String?, msg: String?) {
        event(tag, msg, null)
    }

    override fun metricDefault(msg: String?) {
        metric("default", msg, null)
    }

    override fun metricDefaultThrowable(msg: String?, throwable: Throwable?) {
        metric("default", msg, throwable)
    }

    override fun metricTagged(tag: String?, msg: String?) {
        metric(tag, msg, null)
    }

    override fun reportDefault(msg: String?) {
        report("default", msg, null)
    }

    override fun reportDefaultThrowable(msg: String?, throwable: Throwable?) {
        report("default", msg, throwable)
    }

    override fun reportTagged(tag: String?, msg: String?) {
        report(tag, msg, null)
    }

    override fun trackDefault(msg: String?) {
        track("default", msg, null)
    }

    override fun trackDefaultThrowable(msg: String?, throwable: Throwable?) {
        track("default", msg, throwable)
    }

    override fun trackTagged(tag: String?, msg: String?) {
        track(tag, msg, null)
    }

    override fun recordDefault(msg: String?) {
        record("default", msg, null)
    }

    override fun recordDefaultThrowable(msg: String?, throwable: Throwable?) {
        record("default", msg, throwable)
    }

    /**
     * The tag passes through unchanged here, as in every other Tagged or two-argument method.
     */
    override fun recordTagged(tag: String?, msg: String?) {
        record(tag, msg, null)
    }
}
