/*
 * A singleton event; INSTANCE is its only instance.
 */
package ad.kit.media;

/**
 * Event: the ad plays again.
 */
public final class ResumeAction extends RenbeZoEvent {
    public static final ResumeAction INSTANCE = new ResumeAction();

    private ResumeAction() {
    }
}
