package ni

/** The listening assistant's cards (auto grab, lucky box, orders on the way). */
interface ListenCardApi {
    /** Told how querying the cards' state ended. */
    interface ListenCardCallback {
        fun onError(errno: Int, errmsg: String?)

        fun onSuccess()
    }
}
