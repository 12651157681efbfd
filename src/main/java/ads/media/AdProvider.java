/*
 * Holds only a logger, reached through a static accessor that takes the provider; a null provider
 * throws.
 */
package ads.media;

/**
 * Provides ad entities; it logs what goes wrong on the ad kit's log.
 */
public final class AdProvider {
    private final AdsLogger logger;

    public AdProvider(AdsLogger logger) {
        this.logger = logger;
    }

    public static AdsLogger getLogger(AdProvider provider) {
        return provider.logger;
    }
}
