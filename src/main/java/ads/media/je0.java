package ads.media;

import okhttp3.CertificatePinner;

/**
 * Collects host pins into a certificate pinner.
 */
public final class je0 {
    private final CertificatePinner.Builder builder = new CertificatePinner.Builder();

    /** Pins the host to the pin ("sha256/..." of a certificate's public key). */
    public je0 a(String host, String pin) {
        builder.add(host, pin);
        return this;
    }

    public bh0 b() {
        return new bh0(builder.build());
    }
}
