/*
 * Exposes a certificate request's host, port, accepted key types and issuers, and answers it by
 * cancelling, ignoring or proceeding with a private key and chain.
 */
package hybrid

import java.security.Principal
import java.security.PrivateKey
import java.security.cert.X509Certificate

interface CertificateRequestHandler : Tagged
{
    fun cancel()

    fun ignore()

    fun proceed(privateKey: PrivateKey?, chain: Array<X509Certificate?>?)

    fun getKeyTypeNames(): Array<String?>?

    fun getPort(): Int

    fun getHost(): String?

    fun getIssuers(): Array<Principal?>?
}
