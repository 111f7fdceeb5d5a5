package com.didi.sdk.foundation.tts.queue

/** How urgent a queued voice task is; the queue plays the earlier ones in this order first. */
enum class Priority {
    NAVI,
    ORDER,
    MANUAL,
    PUSH_MSG
}
