package app.renbezo.core.media;

/**
 * The environment (production or test) the ad kit runs against.
 */
public final class RenbeZoEnvironment {
}
