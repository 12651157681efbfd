/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: the directions a viewer moves in.
 */
package com.snapchat.kit.sdk.playback.api.models;

public enum NavigateDirection {
    NEXT, PREVIOUS
}
