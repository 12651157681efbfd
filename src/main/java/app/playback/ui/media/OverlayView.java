/*
 * Pairs an overlay's View with its FrameLayout params; DefaultImpls gives a static default, a new
 * MATCH_PARENT by MATCH_PARENT params object on each call, that implementations can return from
 * getLayoutParams.
 */
package app.playback.ui.media;

import android.view.View;
import android.widget.FrameLayout;

/**
 * A view a page stacks in its frame, with the layout it is added under.
 */
public interface OverlayView {
    View getView();

    FrameLayout.LayoutParams getLayoutParams();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Fills the page. */
        public static FrameLayout.LayoutParams getLayoutParams(OverlayView overlayView) {
            return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }
}
