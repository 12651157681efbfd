package app.ads.network;

import ads.media.bh0;
import ads.media.je0;

/**
 * A helper class that creates a certificate pinner holding the known certificate pins.
 */
public final class CertificatePinnerFactory {

    /**
     * Creates a certificate pinner that pins every known pin for every known host.
     */
    public bh0 createRenbeZoCertificatePinner() {
        je0 builder = new je0();

        // Each host is paired with each pin, so 2 hosts and 3 pins add 6 entries.
        for (String domain : CertificatePins.getHosts())
        {
            for (String pin : CertificatePins.getPins())
            {
                builder.a(domain, pin);
            }
        }

        return builder.b();
    }
}
