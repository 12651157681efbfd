package ad.kit.media;

/**
 * The ad stops.
 */
public final class StopAction extends AdAction {
}
