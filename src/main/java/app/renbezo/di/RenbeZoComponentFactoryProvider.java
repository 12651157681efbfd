/*
 * Supplies RenbeZoComponentFactory as a constructor reference to RenbeZoComponentImpl, so every
 * create call builds a complete new object graph.
 */
package app.renbezo.di;

/**
 * Gives the factory that makes the ad kit's component.
 */
public final class RenbeZoComponentFactoryProvider {
    private RenbeZoComponentFactoryProvider() {
    }

    public static RenbeZoComponentFactory factory() {
        return RenbeZoComponentImpl::new;
    }
}
