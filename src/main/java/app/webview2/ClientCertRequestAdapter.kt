/*
 * Wraps a possibly null ClientCertRequest so the shared CertificateRequestHandler can read its
 * host, port, issuers and key types and answer it by cancel, ignore or proceed. When the request
 * is null, the queries return null and the answers do nothing.
 */
package app.webview2

import android.webkit.ClientCertRequest
import androidx.annotation.RequiresApi
import hybrid.CertificateRequestHandler
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

/** Bridges android.webkit.ClientCertRequest to the shared CertificateRequestHandler. */
@RequiresApi(21)
class ClientCertRequestAdapter(private val request: ClientCertRequest?) : CertificateRequestHandler {
    /**
     * A null request reports port -1, since an Int cannot be null.
     */
    @RequiresApi(21) override fun getPort(): Int { return request?.port ?: -1 }
    @RequiresApi(21) override fun getHost(): String? { return request?.host }
    @RequiresApi(21) override fun getIssuers(): Array<Principal?>? { return request?.principals }
    override fun getKeyTypeNames(): Array<String?>? { return request?.keyTypes }
    /**
     * The tag exposes the wrapped request itself, so callers can reach it directly.
     */
    override val tag: Any? get() = request
    @RequiresApi(21) override fun cancel() { request?.cancel() }
    @RequiresApi(21) override fun ignore() { request?.ignore() }
    @RequiresApi(21) override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        request?.proceed(key, certificates)
    }
}
