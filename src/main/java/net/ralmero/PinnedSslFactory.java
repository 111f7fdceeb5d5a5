/*
 * Turns a certificate given as text into a TLS socket factory that trusts only that certificate's
 * direct children. The constructor parses the text, wraps the result in PinnedCertTrustManager,
 * and initialises an SSLContext with that trust manager. It exposes both the manager and the
 * factory for HTTP clients that need the pair.
 */
package net.ralmero;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class PinnedSslFactory {
    public final PinnedCertTrustManager trustManager;
    public final SSLSocketFactory socketFactory;


    public PinnedSslFactory(String certificate) throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        X509Certificate pinnedCert = parseCertificate(certificate);
        this.trustManager = new PinnedCertTrustManager(pinnedCert);

        SSLContext sc = SSLContext.getInstance("TLS");
        // Null key managers and a null random source make init fall back to the provider defaults.
        sc.init(null, new TrustManager[]{trustManager}, null);
        socketFactory = sc.getSocketFactory();
    }

    /**
     * Returns null for null or blank text, and for text the factory cannot parse, which is also
     * printed as a stack trace. The constructor passes a null result on unchecked, so the failure
     * surfaces later as a NullPointerException inside checkServerTrusted. generateCertificate
     * reads only the first certificate in the text.
     */
    public static X509Certificate parseCertificate(String certificate) {
        if (null == certificate || certificate.trim().isEmpty()) return null;
        X509Certificate rootCertificate = null;
        // getBytes uses the platform charset, which is enough because PEM text is ASCII.
        InputStream in = new ByteArrayInputStream(certificate.getBytes());

        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
            rootCertificate = (X509Certificate) certFactory.generateCertificate(in);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                in.close();
            } catch (Throwable e) {

            }
        }


        return rootCertificate;
    }

    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }
}
