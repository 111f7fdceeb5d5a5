package hybrid

/** The page's answer slot for a JavaScript prompt. */
interface JsPromptResult : JsResult {
    fun confirm(result: String?)
}
