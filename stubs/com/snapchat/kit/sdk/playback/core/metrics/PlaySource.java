/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: how a page came to play.
 */
package com.snapchat.kit.sdk.playback.core.metrics;

public enum PlaySource {
    AUTO, TAP, DEFAULT
}
