package app.renbezo.core.media;

/**
 * The ad kit's own settings.
 */
public final class RenbeZoPreferences {
}
