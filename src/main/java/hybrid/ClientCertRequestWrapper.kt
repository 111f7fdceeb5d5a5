/*
 * Wraps another CertificateRequestHandler and forwards each call and property read to it
 * unchanged, so the wrapper answers the client-certificate request exactly as the wrapped handler
 * would.
 */
package hybrid

import android.content.Context
import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

class ClientCertRequestWrapper(private val delegate: CertificateRequestHandler, context: Context) :
    CertificateRequestHandler {
    override fun cancel() {
        delegate.cancel()
    }

    override fun ignore() {
        delegate.ignore()
    }

    override val tag: Any?
        get() = delegate.tag

    /**
     * The key and certificate chain go to the wrapped handler as given, nulls included; nothing is
     * checked here.
     */
    override fun proceed(key: PrivateKey?, certificates: Array<X509Certificate?>?) {
        delegate.proceed(key, certificates)
    }

    override fun getKeyTypeNames(): Array<String?>?
        = delegate.getKeyTypeNames()
    override fun getPort(): Int
        = delegate.getPort()

    override fun getIssuers(): Array<Principal?>?
        = delegate.getIssuers()
    override fun getHost(): String?
        = delegate.getHost()
}
