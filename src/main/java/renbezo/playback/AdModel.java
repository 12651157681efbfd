/*
 * Holds the container view and the playback viewer passed to its constructor and hands back those
 * same two references. Neither can be replaced later.
 */
package renbezo.playback;

import android.view.View;

import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;

/**
 * A playable ad: the view it is drawn in and the viewer that plays it.
 */
public final class AdModel {
    private final View container;
    private final PlaybackCoreViewer viewer;

    public AdModel(View container, PlaybackCoreViewer viewer) {
        this.container = container;
        this.viewer = viewer;
    }

    public View getContainer() {
        return container;
    }

    public PlaybackCoreViewer getViewer() {
        return viewer;
    }
}
