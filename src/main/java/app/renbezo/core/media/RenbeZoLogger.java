package app.renbezo.core.media;

import ads.media.AdsLogger;

/**
 * The ad kit's logger.
 */
public final class RenbeZoLogger extends AdsLogger {
}
