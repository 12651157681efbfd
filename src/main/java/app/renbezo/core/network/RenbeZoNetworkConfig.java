package app.renbezo.core.network;

/**
 * The ad kit's HTTP timeouts.
 */
public final class RenbeZoNetworkConfig {
    public final long timeoutSeconds;

    public RenbeZoNetworkConfig(long timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
}
