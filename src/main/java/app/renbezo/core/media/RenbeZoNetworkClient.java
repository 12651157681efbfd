package app.renbezo.core.media;

/**
 * The ad kit's HTTP client.
 */
public final class RenbeZoNetworkClient {
}
