/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: a viewer's settings;
 * only the scale is read here.
 */
package com.snapchat.kit.sdk.playback.api.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlaybackCoreConfiguration {
    public enum ViewerScale {
        DEFAULT, CENTER_CROP
    }

    private final ViewerScale viewerScale;
    private final boolean[] flags;

    public PlaybackCoreConfiguration(ViewerScale viewerScale, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        this.viewerScale = viewerScale;
        this.flags = new boolean[]{flag1, flag2, flag3, flag4};
    }

    /** Each set bit of mask (1 the scale, 2..16 the flags) takes that argument's default. */
    public PlaybackCoreConfiguration(ViewerScale viewerScale, boolean flag1, boolean flag2, boolean flag3, boolean flag4,
                                     int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? ViewerScale.DEFAULT : viewerScale, (mask & 2) == 0 && flag1, (mask & 4) == 0 && flag2,
                (mask & 8) == 0 && flag3, (mask & 16) == 0 && flag4);
    }

    public ViewerScale getViewerScale() {
        return viewerScale;
    }
}
