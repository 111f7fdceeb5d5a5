package app.push.api

/** The app's settings of the push module: where the connection notification's texts come from. */
class PushConfig(val pushInfoHolder: PushInfoHolder?) {

    interface PushInfoHolder {
        val pushInfo: PushInfo?
    }

    /** Texts of the connection notification; an empty one falls back to the bundled text. */
    class PushInfo(val connectedContent: String?, val offlineContent: String?, val connectingContent: String?)
}
