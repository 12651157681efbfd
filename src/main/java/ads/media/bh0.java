package ads.media;

import okhttp3.CertificatePinner;

/**
 * A certificate pinner: the pins an HTTP client checks the server's certificates against.
 */
public final class bh0 {
    public final CertificatePinner pinner;

    public bh0(CertificatePinner pinner) {
        this.pinner = pinner;
    }
}
