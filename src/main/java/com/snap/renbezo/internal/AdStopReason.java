/*
 * Lists the three ways ad playback ends: swipe down, completion or error.
 */
package com.snap.renbezo.internal;

/**
 * Why an ad stopped playing.
 */
public enum AdStopReason {
    SWIPE_DOWN, COMPLETED, ERROR
}
