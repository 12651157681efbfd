/*
 * A stateless singleton event; its private constructor leaves INSTANCE the only one.
 */
package ad.kit.media;

/**
 * Event: the ad plays; the listener need do nothing.
 */
public final class NoOpAction extends RenbeZoEvent {
    public static final NoOpAction INSTANCE = new NoOpAction();

    private NoOpAction() {
    }
}
