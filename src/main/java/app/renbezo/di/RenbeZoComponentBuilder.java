/*
 * Builds an AppComponent; RenbeZoApplication calls create on every getAppComponent request.
 */
package app.renbezo.di;

public interface RenbeZoComponentBuilder {
    AppComponent create();
}
