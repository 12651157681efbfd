package ads.context;

import android.content.Context;

/**
 * Gives the ad kit's parts the context their preferences are opened from.
 */
public final class AdKitContext2 {
    private final Context context;

    public AdKitContext2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
