package app.renbezo.core.media;

/**
 * Listens to the ad players.
 */
public final class RenbeZoPlayerListener {
}
