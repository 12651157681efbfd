/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: the viewer. It lays
 * out the pages a navigator gives through a DirectionalPageController, plays the current one,
 * turns gestures into actions and tells the page listener what happens.
 */
package com.snapchat.kit.sdk.playback.core.ui;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.PageEventTrigger;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;

import app.playback.api.MediaErrorListener;
import app.playback.api.PageEventListener;
import app.playback.listeners.MediaStateListener;
import app.playback.model.PlaybackNavigator;
import app.playback.pages.DirectionalPageController;
import app.playback.pages.GestureActionMapper;
import app.playback.pages.InputGestureHandler;
import app.playback.pages.PlayerActionSwitchMaps;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Wraps a DirectionalPageController, whose state and error callbacks go first to the page event
 * listener, then to the optional extra listeners. The controller's directional layout fills a
 * frame container. start clears closed and plays the current page as PLAYER_OPEN. Gestures map
 * through GestureActionMapper either to next or previous navigation stamped with elapsed realtime,
 * or to a SWIPE_DOWN pause that sets closed. release frees all pages, then calls onStop.
 */
public final class PlaybackCoreViewer implements InputGestureHandler {
    private final FrameLayout container;
    private final PageEventListener pageEventListener;
    private final DirectionalPageController controller;
    private final GestureActionMapper gestureMapper;
    private boolean closed;

    public PlaybackCoreViewer(Context context, PlaybackCoreConfiguration config, PlaybackNavigator navigator,
                              PageEventListener pageEventListener, MediaStateListener mediaStateListener,
                              MediaErrorListener mediaErrorListener) {
        this.pageEventListener = pageEventListener;
        MediaStateListener states = (snapId, state) -> {
            pageEventListener.onMediaStateChanged(snapId, state);
            if (mediaStateListener != null) {
                mediaStateListener.onMediaState(snapId, state);
            }
        };
        MediaErrorListener errors = (snapId, error) -> {
            pageEventListener.onError(snapId, error);
            if (mediaErrorListener != null) {
                mediaErrorListener.onMediaError(snapId, error);
            }
        };
        this.controller = new DirectionalPageController(context, config, navigator, pageEventListener, states, errors);
        this.gestureMapper = new GestureActionMapper(controller);
        this.container = new FrameLayout(context);
        container.addView(controller.getDirectionalLayout(),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Bits 16 and 32 of mask leave out the extra media state and error listeners. */
    public PlaybackCoreViewer(Context context, PlaybackCoreConfiguration config, PlaybackNavigator navigator,
                              PageEventListener pageEventListener, MediaStateListener mediaStateListener,
                              MediaErrorListener mediaErrorListener, int mask, DefaultConstructorMarker marker) {
        this(context, config, navigator, pageEventListener, (mask & 16) != 0 ? null : mediaStateListener,
                (mask & 32) != 0 ? null : mediaErrorListener);
    }

    public View getContainer() {
        return container;
    }

    public DirectionalPageController getController() {
        return controller;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Plays the current page (and prepares its neighbours). */
    public void start() {
        closed = false;
        controller.playCurrentPage(PageEventTrigger.PLAYER_OPEN);
    }

    public void pause() {
        controller.pauseFromTrigger(PageEventTrigger.PLAYER_CLOSE);
    }

    /** Releases every page and tells the listener the viewer stopped. */
    public void release() {
        controller.releaseAll();
        pageEventListener.onStop();
    }

    @Override
    public void handleUserNavigationGesture(InputGesture gesture) {
        switch (PlayerActionSwitchMaps.$SwitchMap$com$snapchat$kit$sdk$playback$api$ui$PlayerAction[gestureMapper.mapGesture(gesture).ordinal()]) {
            case 1:
                controller.navigate(NavigateDirection.NEXT, PageEventTrigger.TAP_RIGHT, SystemClock.elapsedRealtime());
                break;
            case 2:
                controller.navigate(NavigateDirection.PREVIOUS, PageEventTrigger.TAP_LEFT, SystemClock.elapsedRealtime());
                break;
            case 3:
                closed = true;
                controller.pauseFromTrigger(PageEventTrigger.SWIPE_DOWN);
                break;
            default:
                break;
        }
    }
}
