package app.ads.network;

import okhttp3.CertificatePinner;

/**
 * A helper class that creates a certificate pinner holding the known certificate pins.
 */
public final class CertificatePinnerFactory {

    /**
     * Creates a certificate pinner that pins every known pin for every known host.
     */
    public CertificatePinner createRenbeZoCertificatePinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();

        // Each host is paired with each pin, so 2 hosts and 3 pins add 6 entries.
        for (String domain : CertificatePins.getHosts())
        {
            for (String pin : CertificatePins.getPins())
            {
                builder.add(domain, pin);
            }
        }

        return builder.build();
    }
}
