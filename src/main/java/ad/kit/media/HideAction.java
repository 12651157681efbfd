/*
 * A stateless singleton event, reached through the shared INSTANCE.
 */
package ad.kit.media;

/**
 * Event: the ad was hidden.
 */
public final class HideAction extends RenbeZoEvent {
    public static final HideAction INSTANCE = new HideAction();

    private HideAction() {
    }
}
