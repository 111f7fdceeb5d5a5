/*
 * Defines a contract that turns an HttpRequest into an HttpResponse or null, plus a default
 * implementation built on HttpURLConnection. The default sends a blocking GET: it logs the URL,
 * opens the connection, copies any request headers, sets timeouts and connects. It reads the body
 * only on status 200 and wraps it in a response. Every other status, and any exception, yields
 * null.
 */
package app.http

import fusion.FusionLog
import java.io.ByteArrayInputStream
import java.net.HttpURLConnection
import java.net.URL
import vb.HttpRequest
import vb.HttpResponse
import zb.HttpUtil

/**
 * 请求caller接口
 */
interface HttpCaller {
    /**
     * Returns null when the status is not 200 or when any step throws.
     */
    fun execute(request: HttpRequest): HttpResponse?

    class DefaultHttpCaller : HttpCaller {
        private val TAG: String = "HttpRequestCaller-DEFAULT"
        override fun execute(request: HttpRequest): HttpResponse? {
            var response: HttpResponse? = null
            var connection: HttpURLConnection? = null
            try {
                FusionLog.logTagged(TAG, "Http Request: " + request.url)

                val _url = URL(request.url)
                connection = _url.openConnection() as HttpURLConnection
                //添加header参数
                request.headers?.let {
                    HttpUtil.addRequestHeaders(connection, it)
                }
                // The method is GET for every request, so no request body is ever sent.
                connection.requestMethod = "GET"
                connection.useCaches = true
                // 10 * 1000 is 10,000 ms, applied separately to connecting and to each read.
                connection.connectTimeout = 10 * 1000
                connection.readTimeout = 10 * 1000
                connection.connect()

                FusionLog.logTagged(TAG, "Http Response Code: " + connection.responseCode)

                //网络请求成功
                if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                    //获取输入流
                    val bytes = connection.inputStream.readBytes()
                    connection.inputStream.close()

                    // The body is read fully into memory and passed both as a new
                    // ByteArrayInputStream and as the raw bytes, so it stays readable after
                    // disconnect.
                    response = HttpResponse(
                        request,
                        connection.responseCode,
                        connection.responseMessage,
                        HttpUtil.generateHeadersMap(connection.headerFields),
                        ByteArrayInputStream(bytes),
                        bytes)

                }
            } catch (e: Exception) {

                // Failures are only logged; response stays null.
                FusionLog.logTagged(TAG, "Http Exception:************************ " + e.message)

                e.printStackTrace()
            }finally {
                // Runs on success and failure alike; it is skipped when the URL or openConnection
                // failed before connection was assigned.
                connection?.disconnect()
            }
            return response
        }
    }
}
