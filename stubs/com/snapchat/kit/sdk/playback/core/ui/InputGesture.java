/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: the gestures a viewer reads.
 */
package com.snapchat.kit.sdk.playback.core.ui;

public enum InputGesture {
    TAP_LEFT, TAP_RIGHT, SWIPE_DOWN, SWIPE_UP
}
