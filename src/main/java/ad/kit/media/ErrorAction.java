package ad.kit.media;

/**
 * Showing the ad failed.
 */
public final class ErrorAction extends AdAction {
}
