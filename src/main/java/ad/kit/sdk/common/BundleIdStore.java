/*
 * An immutable wrapper around one bundle-id string, handed out unchanged by getBundleId.
 */
package ad.kit.sdk.common;

/** The app's bundle id as the register preferences keep it. */
public final class BundleIdStore {
    private final String bundleId;

    public BundleIdStore(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getBundleId() {
        return bundleId;
    }
}
