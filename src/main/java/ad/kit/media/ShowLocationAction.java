/*
 * A stateless singleton event; the private constructor keeps INSTANCE the only one.
 */
package ad.kit.media;

/**
 * Event: the ad stopped.
 */
public final class ShowLocationAction extends RenbeZoEvent {
    public static final ShowLocationAction INSTANCE = new ShowLocationAction();

    private ShowLocationAction() {
    }
}
