package ad.kit.media;

/**
 * The ad is loaded again.
 */
public final class ReloadAction extends AdAction {
}
