/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: what a viewer does on a gesture.
 */
package com.snapchat.kit.sdk.playback.api.ui;

public enum PlayerAction {
    NAVIGATE_TO_NEXT, NAVIGATE_TO_PREVIOUS, CLOSE_PLAYER, NONE
}
