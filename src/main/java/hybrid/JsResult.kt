package hybrid

/** The page's answer slot for a JavaScript alert or confirm. */
interface JsResult : Tagged {
    fun confirm()

    fun cancel()
}
