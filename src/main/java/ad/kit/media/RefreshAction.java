/*
 * A stateless singleton event; its private constructor leaves INSTANCE the only one.
 */
package ad.kit.media;

/**
 * Event: the ad is being loaded again.
 */
public final class RefreshAction extends RenbeZoEvent {
    public static final RefreshAction INSTANCE = new RefreshAction();

    private RefreshAction() {
    }
}
