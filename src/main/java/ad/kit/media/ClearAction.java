package ad.kit.media;

/**
 * The ad on screen is taken away.
 */
public final class ClearAction extends AdAction {
}
