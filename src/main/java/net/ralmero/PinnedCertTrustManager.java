/*
 * Pins TLS server trust to one certificate. A server chain passes only if its first certificate
 * names the pinned certificate's subject as issuer, carries a signature that verifies under the
 * pinned public key, and is inside its validity period now. Client chains are accepted without
 * checks. Intermediates later in the chain are never looked at, so the pinned certificate must be
 * the direct issuer of the server's leaf certificate.
 */
package net.ralmero;

import android.annotation.SuppressLint;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public class PinnedCertTrustManager implements X509TrustManager {


    /**
     * Read on every handshake, so reassigning this field changes the pin for later connections. It
     * must be non-null: checkServerTrusted dereferences it without a check.
     */
    public X509Certificate pinnedCertificate;

    public PinnedCertTrustManager(X509Certificate pinnedCertificate) {
        this.pinnedCertificate = pinnedCertificate;
    }

    /**
     * Lint flags empty client checks as trust-all; the annotation silences that warning for this
     * method.
     */
    @SuppressLint("TrustAllX509TrustManager")
    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        //NOOP
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A missing chain or authType raises IllegalArgumentException, which is unchecked, rather
        // than CertificateException.
        if (null == chain || chain.length == 0) {
            throw new IllegalArgumentException("null or zero-length authentication chain");
        }

        if (null == authType || 0 == authType.length()) {
            throw new IllegalArgumentException("null or zero-length authentication type");
        }

        X509Certificate certToCheck = chain[0];

        // Example: a leaf signed by an intermediate, with the root pinned, fails here because the
        // leaf's issuer is the intermediate.
        if (!(certToCheck.getIssuerX500Principal().equals(pinnedCertificate.getSubjectX500Principal()))) {
            throw new CertificateException(
                    "Parent certificate of server was different than expected signing certificate");
        }

        // Every failure from verify or checkValidity is rethrown with the same message, so callers
        // cannot tell a bad signature from an expired certificate.
        try {
            certToCheck.verify(pinnedCertificate.getPublicKey());
            certToCheck.checkValidity();
        } catch (Exception e) {
            throw new CertificateException(
                    "Parent certificate of server was different than expected signing certificate");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
