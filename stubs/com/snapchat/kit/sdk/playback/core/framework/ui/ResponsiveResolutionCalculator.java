/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: fits a content size
 * inside a view size, keeping its aspect.
 */
package com.snapchat.kit.sdk.playback.core.framework.ui;

import app.playback.ui.layout.Resolution;

public final class ResponsiveResolutionCalculator {
    private final Resolution content;
    private final Resolution view;

    public ResponsiveResolutionCalculator(Resolution content, Resolution view) {
        this.content = content;
        this.view = view;
    }

    public Resolution d() {
        return ResolutionCalculator.b.e(content, view, ResolutionCalculator.ScaleType.FIT_CENTER);
    }
}
