package hybrid

/** A load error of one resource. */
interface WebResourceError : Tagged {
    val errorCode: Int

    val description: CharSequence?
}
