/*
 * Builds the callback objects handed out as GNSS measurement listeners: the factory is itself a
 * no-argument function, so it can be passed straight to lazy, and each callback forwards event
 * strings to JniUtils through vdrThreadDispatcher.
 */
package com.didi.flp.v3

import com.didi.flp.v3.jni.JniUtils
import sensor.OrangePresenter

internal object GnssMeasurementsListenerFactory : () -> GnssMeasurementsListenerFactory.GnssMeasurementsCallback {

    override fun invoke(): GnssMeasurementsCallback {
        return GnssMeasurementsCallback()
    }

    internal class GnssMeasurementsCallback : OrangePresenter {
        override fun onEvent(eventArgs: String?) {
            vdrThreadDispatcher().post {
                // Null event arguments are dropped inside the posted task, so a task is still
                // queued for them.
                eventArgs?.let {
                    JniUtils.setGNSSMeasurements(it)
                }
            }
        }
    }
}
