/*
 * Singleton function object whose invoke builds a new VdrSensorListener on every call.
 */
package com.didi.flp.v3

internal object VdrSensorListenerFactory :
    Function0<VdrSensorListener> {
    override fun invoke(): VdrSensorListener {
        return VdrSensorListener()
    }

}
