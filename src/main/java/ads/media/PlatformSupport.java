/*
 * Gives one shared instance that adapts OkHttp's certificate chain cleaner to the
 * CertificateCleaner interface for a given trust manager.
 */
package ads.media;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * The platform's TLS support: certificate chains are cleaned by the served HTTP client's own cleaner.
 */
public class PlatformSupport {
    private static final PlatformSupport PLATFORM = new PlatformSupport();

    public static PlatformSupport get() {
        return PLATFORM;
    }

    /** A cleaner that builds the chain from the leaf up to a certificate the trust manager trusts. */
    public CertificateCleaner createCertificateCleaner(X509TrustManager trustManager) {
        // A new cleaner is made on each call for that trust manager and reused by the returned
        // wrapper.
        CertificateChainCleaner cleaner = CertificateChainCleaner.get(trustManager);
        return new CertificateCleaner() {
            @Override
            public List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
                // Returns OkHttp's cleaned chain as is, and an SSLPeerUnverifiedException passes
                // through to the caller.
                return cleaner.clean(chain, hostname);
            }
        };
    }
}
