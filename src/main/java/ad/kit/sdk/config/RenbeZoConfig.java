/*
 * An immutable holder of the version string; getSdkVersion returns exactly what the constructor
 * received.
 */
package ad.kit.sdk.config;

/**
 * The ad kit's fixed configuration: its version.
 */
public final class RenbeZoConfig {
    private final String sdkVersion;

    public RenbeZoConfig(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }
}
