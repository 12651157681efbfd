/*
 * The media layout pushes its computed LayoutParams to the overlaid view through this one method.
 */
package app.playback.listener;

import android.view.ViewGroup;

/**
 * A view laid out over the media: it takes the media's layout once that is known.
 */
public interface PlaybackView {
    void setLayoutParams(ViewGroup.LayoutParams layoutParams);
}
