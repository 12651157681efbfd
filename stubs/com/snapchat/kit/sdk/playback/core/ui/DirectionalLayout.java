/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: three page frames
 * (previous, current, next); only the current one shows, and a()/b() turn them forward/back.
 */
package com.snapchat.kit.sdk.playback.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class DirectionalLayout extends FrameLayout {
    private FrameLayout previousView;
    private FrameLayout currentView;
    private FrameLayout nextView;

    public DirectionalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previousView = addFrame(context);
        nextView = addFrame(context);
        currentView = addFrame(context);
        showCurrent();
    }

    /** Bits 2 and 4 of mask take the defaults of attrs (null) and defStyleAttr (0). */
    public DirectionalLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private FrameLayout addFrame(Context context) {
        FrameLayout frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return frame;
    }

    private void showCurrent() {
        previousView.setVisibility(View.INVISIBLE);
        nextView.setVisibility(View.INVISIBLE);
        currentView.setVisibility(View.VISIBLE);
        currentView.bringToFront();
    }

    public FrameLayout getCurrentView() {
        return currentView;
    }

    public FrameLayout getNextView() {
        return nextView;
    }

    public FrameLayout getPreviousView() {
        return previousView;
    }

    /** Forward: next becomes current, current becomes previous, the old previous frame is reused as next. */
    public void a() {
        FrameLayout oldPrevious = previousView;
        previousView = currentView;
        currentView = nextView;
        nextView = oldPrevious;
        showCurrent();
    }

    /** Back: previous becomes current, current becomes next, the old next frame is reused as previous. */
    public void b() {
        FrameLayout oldNext = nextView;
        nextView = currentView;
        currentView = previousView;
        previousView = oldNext;
        showCurrent();
    }
}
