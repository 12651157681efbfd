/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: the phases a timed intent ends in.
 */
package com.snapchat.kit.sdk.playback.core.metrics;

public enum PlaybackLoadPhase {
    INTENT_TO_FIRST_DISPLAYED, INTENT_TO_NEXT_DISPLAYED, INTENT_TO_FIRST_ABANDONED, INTENT_TO_NEXT_ABANDONED
}
