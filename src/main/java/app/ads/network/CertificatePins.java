/*
 * Shares two process-wide lists, hosts and pins, through static getters that return the live
 * lists, so an addition by any caller is seen by every reader. CopyOnWriteArrayList lets a reader
 * iterate while another thread adds.
 */
package app.ads.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The hosts of the ad server and the pins of their certificates ("sha256/..." of a public key).
 * Both lists start empty; whoever knows the server adds to them before the pinner is made.
 */
public final class CertificatePins {
    private static final List<String> HOSTS = new CopyOnWriteArrayList<>();
    private static final List<String> PINS = new CopyOnWriteArrayList<>();

    private CertificatePins() {
    }

    public static List<String> getHosts() {
        return HOSTS;
    }

    public static List<String> getPins() {
        return PINS;
    }
}
