/*
 * Declares one no-argument callback, onReport, that implementers use to be notified.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    fun onReport()
}
