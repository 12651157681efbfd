/*
 * A singleton action; the private constructor allows no instance but INSTANCE.
 */
package ad.kit.media;

/**
 * The viewer skipped the ad.
 */
public final class SkipAction extends AdAction {
    public static final SkipAction INSTANCE = new SkipAction();

    private SkipAction() {
    }
}
