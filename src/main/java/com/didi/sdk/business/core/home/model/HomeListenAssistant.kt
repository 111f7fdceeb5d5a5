package com.didi.sdk.business.core.home.model

/** The home page's listening (order taking) assistant cards. */
class HomeListenAssistant {
    enum class ListenCardType(val code: Int) {
        AUTO_GRAB_STATUS(1),
        LUCKY_BOX_STATUS(2),
        REALTIME_DEST_STATUS(3)
    }
}
