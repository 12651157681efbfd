/*
 * Turns content and view sizes into centered FrameLayout parameters, choosing the resolution
 * calculation by the configured ViewerScale.
 */
package app.playback.ui.layout;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.snap.renbezo.internal.UnmatchedBranchException;
import com.snapchat.kit.sdk.playback.core.framework.ui.ResolutionCalculator;
import com.snapchat.kit.sdk.playback.core.framework.ui.ResponsiveResolutionCalculator;

public final class ScaledLayoutFactory {
    /**
     * Set once at construction; it picks the calculation branch for every call.
     */
    public final com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration.ViewerScale viewerScale;

    public ScaledLayoutFactory(com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration.ViewerScale viewerScale) {
        this.viewerScale = viewerScale;
    }

    // 17 is Gravity.CENTER
    private final FrameLayout.LayoutParams toLayoutParams(Resolution resolution) {
        return new FrameLayout.LayoutParams(resolution.getWidth(), resolution.getHeight(), Gravity.CENTER);
    }

    /**
     * DEFAULT builds a ResponsiveResolutionCalculator from both sizes, while CENTER_CROP calls the
     * shared ResolutionCalculator with the CENTER_CROP scale type. Either resulting resolution
     * becomes the width and height of params centered in the parent.
     */
    public final FrameLayout.LayoutParams computeLayoutParams(int contentWidth, int contentHeight, int viewWidth, int viewHeight) {
        Resolution contentRes = new Resolution(contentWidth, contentHeight);
        Resolution viewRes = new Resolution(viewWidth, viewHeight);
        Resolution next;
        switch (this.viewerScale) {
            case DEFAULT:
                Resolution calculate = new ResponsiveResolutionCalculator(contentRes, viewRes).d();
                next = calculate;
                break;
            case CENTER_CROP:
                next = ResolutionCalculator.b.e(contentRes, viewRes, ResolutionCalculator.ScaleType.CENTER_CROP);
                break;
            default:
                // Any other ViewerScale value throws, so each constant needs its own branch here.
                throw new UnmatchedBranchException();
        }
        return toLayoutParams(next);
    }
}
