/*
 * A stateless singleton event; the private constructor keeps INSTANCE the only one.
 */
package ad.kit.media;

/**
 * Event: showing the ad failed.
 */
public final class FallbackAction extends RenbeZoEvent {
    public static final FallbackAction INSTANCE = new FallbackAction();

    private FallbackAction() {
    }
}
