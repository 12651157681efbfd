/*
 * Holds the single shared RenbeZoProvidesModule that the static provider classes call into.
 */
package app.renbezo.di;

public abstract class RenbeZoBindings {
    public static final RenbeZoProvidesModule renbeZoBindingsInstance = new RenbeZoProvidesModule(null);
    
    public RenbeZoBindings() {
        super();
    }
}
