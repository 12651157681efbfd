/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: the states of a page's media.
 */
package com.snapchat.kit.sdk.playback.api.ui;

public enum MediaState {
    UNPREPARED, PREPARING, READY, PLAYING, ERROR
}
