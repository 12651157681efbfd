package ad.kit.media;

/**
 * The ad plays again.
 */
public final class ReplayAction extends AdAction {
}
