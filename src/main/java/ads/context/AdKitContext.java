/*
 * Holds one Android Context fixed at construction; every getContext call returns that same object.
 */
package ads.context;

import android.content.Context;

/**
 * Gives the ad kit's parts the context their preferences are opened from.
 */
public final class AdKitContext {
    private final Context context;

    public AdKitContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
