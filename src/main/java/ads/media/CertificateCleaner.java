/*
 * Abstract cleaner that takes a peer certificate chain and a hostname and returns a list of
 * certificates. Its factory leaves the choice of implementation to PlatformSupport.
 */
package ads.media;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public abstract class CertificateCleaner {
    public abstract List<Certificate> clean(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException;

    /**
     * Builds a new cleaner on each call by passing the trust manager to the current
     * PlatformSupport.
     */
    public static CertificateCleaner get(X509TrustManager trustManager) {
        return PlatformSupport.get().createCertificateCleaner(trustManager);
    }
}
