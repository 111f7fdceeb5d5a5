package com.didi.speech.res.store

/** A voice-assistant resource: the folder it is unpacked in and its model's config file there. */
data class AssistantRes(val path: String, val modelConf: String)
