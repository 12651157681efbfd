package ad.kit.media;

/**
 * The ad's media starts playing.
 */
public final class PlayMediaAction extends AdAction {
}
