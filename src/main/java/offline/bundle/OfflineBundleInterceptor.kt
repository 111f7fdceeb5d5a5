/*
 * Answers a web request from an offline package when OfflinePkgMgr returns a stream for its path,
 * and otherwise passes the request down the chain. A hit becomes a WebResponse with UTF-8
 * encoding, a resolved MIME type and offline-marking headers. Either way, the request's metrics
 * record the hit flag and the elapsed time.
 */
package offline.bundle

import com.didichuxing.pkg.download.OfflinePkgMgr
import fusion.FusionLog
import java.io.InputStream
import java.net.URLDecoder
import mime.MimeTypeResolver
import web.WebResponse

class OfflineBundleInterceptor : interceptor.Interceptor2
{
    private val TAG = "OfflineBundleInterceptor"

    override fun intercept2(chain: interceptor.Interceptor2.Chain): WebResponse?
    {
        val request = chain.request()
        val begT = System.currentTimeMillis()
        val urlStr = request.url?.toString() ?: ""
        // With an empty URL or OfflineBundle not initialised, no lookup happens and the request
        // goes on down the chain.
        var inputStream: InputStream? = if (urlStr.length > 0 && OfflineBundle.isInit()) {
            var path = URLDecoder.decode(urlStr, "UTF-8")
            val index: Int = path.indexOf("?")
            if (index != -1) {
                // Example: a decoded "a/b.js?v=2" is looked up as "a/b.js".
                path = path.substring(0, index)
            }
            else {
                // without a query the url is looked up as given, not decoded
                path = urlStr
            }
            val result = OfflinePkgMgr.instance.getPkgOffline(path)
            FusionLog.logTagged(TAG, "try get Offline bundle path:" + path)
            result
        } else {
            FusionLog.logTagged(TAG, "url is empty or OfflineBundle is not init")
            null
        }
        if (inputStream != null) {
            //命中离包资源
            val wr = web.WebResponseBuilder().apply{
                setEncoding("UTF-8")
                // The MIME type comes from the full URL, query included, not from the trimmed
                // path.
                val mimeType = MimeTypeResolver.resolve(urlStr)
                FusionLog.logTagged(TAG, "request url mimeType is $mimeType")
                setMimeType(mimeType)
                // The whole stream is read into memory as the body.
                setBody(inputStream.readBytes())
                setStatusCode(1)
                val headers: MutableMap<String, String> = HashMap()
                headers["fusion_source"] = "offline"
                headers["Access-Control-Allow-Origin"] = "*"
                setHeaders(headers)
            }
            FusionLog.logTagged(TAG, "offline bundle hit  $urlStr")
            request.metrics?.offline = 1
            request.metrics?.costMs = System.currentTimeMillis() - begT
            return wr
        } else {
            request.metrics?.offline = 0
            // The cost is taken before proceeding, so time spent further down the chain is not
            // counted.
            request.metrics?.costMs = System.currentTimeMillis() - begT
            return chain.proceed(request)
        }
    }
}
