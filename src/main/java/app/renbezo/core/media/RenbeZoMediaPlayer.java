package app.renbezo.core.media;

/**
 * Plays an ad's media.
 */
public final class RenbeZoMediaPlayer {
}
