/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: what made a page start, pause or change.
 */
package com.snapchat.kit.sdk.playback.api.ui;

public enum PageEventTrigger {
    PLAYER_OPEN, AUTO_ADVANCE, TAP_LEFT, TAP_RIGHT, SWIPE_DOWN, PLAYER_CLOSE
}
