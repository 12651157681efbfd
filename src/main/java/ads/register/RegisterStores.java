/*
 * Wraps register preference values in the store types the DI modules inject. Every getter reads
 * the preferences again on each call, so the values are never cached here.
 */
package ads.register;

import ad.kit.sdk.common.BundleIdStore;
import ad.kit.sdk.common.EditorStore;
import ad.kit.sdk.common.EndCardConfig;
import ad.kit.sdk.common.EndCardDurationStore;

/**
 * The register preferences' values as the ad kit's DI modules hand them out.
 */
public final class RegisterStores {
    private final RegisterPreferences preferences;

    /**
     * Package-private, so only code in ads.register can build it.
     */
    RegisterStores(RegisterPreferences preferences) {
        this.preferences = preferences;
    }

    public BundleIdStore getBundleId() {
        return new BundleIdStore(preferences.getBundleId());
    }

    public EditorStore getEditor() {
        return new EditorStore(preferences.getEditor());
    }

    /** No end card, no minimum; else the stored or tweaked minimum. */
    public EndCardDurationStore getEndCardMinimumDurationSeconds(EndCardConfig config) {
        // For example, if the config's affordance has no end card, the store gets 0 even when the
        // preference holds 5; otherwise the stored value passes through unchanged.
        boolean hasEndCard = EndCardAffordanceKt.hasEndCard(config.getAffordance());
        return new EndCardDurationStore(hasEndCard ? preferences.getEndCardMinimumDurationSeconds() : 0);
    }
}
