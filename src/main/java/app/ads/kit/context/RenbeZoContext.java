/*
 * Keeps the application context so that the kit does not hold on to an Activity it was given.
 */
package app.ads.kit.context;

import android.content.Context;

/**
 * The application context the ad kit runs in.
 */
public final class RenbeZoContext {
    private final Context appContext;

    public RenbeZoContext(Context context) {
        // Falls back to the given context itself only when its getApplicationContext returns null.
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getAppContext() {
        return appContext;
    }
}
