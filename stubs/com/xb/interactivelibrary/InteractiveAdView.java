/*
 * Stand-in for the AdFly (Xiaobu) interactive ad view (com.xb.interactivelibrary.InteractiveAdView,
 * from the "xbinteractivelibrary" AAR), not served: a view that shows an ad of the size it is
 * asked for, with the extra it is given.
 */
package com.xb.interactivelibrary;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class InteractiveAdView extends FrameLayout {
    private Object extra;
    private boolean showing;

    public InteractiveAdView(Context context) {
        super(context);
    }

    /** Shows an ad of width x height; extra goes with the ad request. */
    public void j(int width, int height, Object extra) {
        // This only sizes the view and keeps extra; unlike the real view, no ad is loaded or
        // drawn.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        setLayoutParams(params);
        this.extra = extra;
        this.showing = true;
    }

    public boolean isShowing() {
        return showing;
    }

    public Object getExtra() {
        return extra;
    }
}
