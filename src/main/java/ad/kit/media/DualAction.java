package ad.kit.media;

/**
 * An action told to the listener in two steps.
 */
public final class DualAction extends AdAction {
}
