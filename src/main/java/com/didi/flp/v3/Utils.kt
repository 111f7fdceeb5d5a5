package com.didi.flp.v3

/** The v3 engine's shared state. */
object Utils {
    /** The ephemeris file that was last downloaded whole; empty until one is. */
    @JvmField
    @Volatile
    var sLastSuccessEphemerisFilePath: String = ""
}
