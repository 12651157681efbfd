package ad.kit.media;

/**
 * Nothing happens.
 */
public final class IdleAction extends AdAction {
}
