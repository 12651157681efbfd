/*
 * A single shared instance; the private constructor allows no others.
 */
package ad.kit.media;

/**
 * The viewer closed the ad.
 */
public final class CloseAction extends AdAction {
    public static final CloseAction INSTANCE = new CloseAction();

    private CloseAction() {
    }
}
