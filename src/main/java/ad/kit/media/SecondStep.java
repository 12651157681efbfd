/*
 * A singleton event reached only through INSTANCE.
 */
package ad.kit.media;

/**
 * Event: the second of two steps.
 */
public final class SecondStep extends RenbeZoEvent {
    public static final SecondStep INSTANCE = new SecondStep();

    private SecondStep() {
    }
}
