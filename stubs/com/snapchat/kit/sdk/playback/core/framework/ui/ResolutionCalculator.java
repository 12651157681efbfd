/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: scales a content size
 * to a view size.
 */
package com.snapchat.kit.sdk.playback.core.framework.ui;

import app.playback.ui.layout.Resolution;

public final class ResolutionCalculator {
    public static final ResolutionCalculator b = new ResolutionCalculator();

    public enum ScaleType {
        CENTER_CROP, FIT_CENTER
    }

    /** CENTER_CROP covers the view (one side may overflow); FIT_CENTER fits inside it. */
    public Resolution e(Resolution content, Resolution view, ScaleType scaleType) {
        if (content.getWidth() <= 0 || content.getHeight() <= 0) {
            return view;
        }
        float scaleX = (float) view.getWidth() / content.getWidth();
        float scaleY = (float) view.getHeight() / content.getHeight();
        float scale = scaleType == ScaleType.CENTER_CROP ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        return new Resolution(Math.round(content.getWidth() * scale), Math.round(content.getHeight() * scale));
    }
}
