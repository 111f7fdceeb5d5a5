package hybrid

/** Why the page's render process went away. */
interface RenderProcessGoneDetail : Tagged {
    fun didCrash(): Boolean
}
