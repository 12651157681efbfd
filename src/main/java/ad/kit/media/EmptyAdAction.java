package ad.kit.media;

/**
 * The server had no ad.
 */
public final class EmptyAdAction extends AdAction {
}
