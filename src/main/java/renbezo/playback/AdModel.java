package renbezo.playback;

import android.view.View;

/**
 * A playable ad: the view it is drawn in and the viewer that plays it.
 */
public final class AdModel {
    private final View container;
    private final Object viewer;

    public AdModel(View container, Object viewer) {
        this.container = container;
        this.viewer = viewer;
    }

    public View getContainer() {
        return container;
    }

    public Object getViewer() {
        return viewer;
    }
}
