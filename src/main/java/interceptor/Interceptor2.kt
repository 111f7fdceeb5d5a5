package interceptor

import hybrid.WebResourceRequest
import web.WebResponse

/**
 * Answers a page's resource request itself, or hands it on along the chain; a null answer at the
 * chain's end lets the web view load the resource as usual.
 */
interface Interceptor2 {

    interface Chain {
        fun request(): WebResourceRequest

        fun proceed(request: WebResourceRequest): WebResponse?
    }

    fun intercept2(chain: Chain): WebResponse?
}
