/*
 * A singleton event whose only instance is INSTANCE.
 */
package ad.kit.media;

/**
 * Event: the first of two steps.
 */
public final class FirstStep extends RenbeZoEvent {
    public static final FirstStep INSTANCE = new FirstStep();

    private FirstStep() {
    }
}
