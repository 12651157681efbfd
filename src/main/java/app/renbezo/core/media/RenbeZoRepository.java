package app.renbezo.core.media;

/**
 * Stores the ads the kit has loaded.
 */
public final class RenbeZoRepository {
}
