/*
 * A singleton that returns the resource ids of the error overlay's layout and its retry button
 * from the app's generated R class.
 */
package ads.media;

import com.evdetia.eltedor.R;

/**
 * The resources of a playback page's error overlay.
 */
public final class ViewIds {
    public static final ViewIds INSTANCE = new ViewIds();

    private ViewIds() {
    }

    public int getLayoutId() {
        return R.layout.renbezo_media_error;
    }

    public int getButtonId() {
        return R.id.renbezo_media_error_retry;
    }
}
