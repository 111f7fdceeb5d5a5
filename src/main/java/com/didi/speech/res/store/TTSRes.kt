package com.didi.speech.res.store

/** A TTS resource: the folder it is unpacked in. */
data class TTSRes(val path: String)
