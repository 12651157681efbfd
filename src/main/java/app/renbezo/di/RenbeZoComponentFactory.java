/*
 * Creates the RenbeZoComponent from a Context; initRenbeZo stores the result in a static field.
 */
package app.renbezo.di;

import android.content.Context;

public interface RenbeZoComponentFactory {
    RenbeZoComponent createComponent(Context context);
}
