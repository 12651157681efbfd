/*
 * Lists the five ways a viewer can leave an ad.
 */
package com.snap.renbezo.internal;

/**
 * Why a viewer left an ad.
 */
public enum ExitEvents {
    SWIPE_DOWN, SWIPE_UP, TAP_CLOSE, AUTO_ADVANCE, BACKGROUND
}
