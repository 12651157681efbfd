/*
 * Holds the logger given at construction. The static getLogger returns it from a resolver and
 * throws on a null resolver.
 */
package sdk.lib.ads.core;

import ads.media.AdsLogger;

/**
 * Resolves an ad's media; it logs what goes wrong on the ad kit's log.
 */
public final class AdMediaResolver {
    private final AdsLogger logger;

    public AdMediaResolver(AdsLogger logger) {
        this.logger = logger;
    }

    public static AdsLogger getLogger(AdMediaResolver resolver) {
        return resolver.logger;
    }
}
