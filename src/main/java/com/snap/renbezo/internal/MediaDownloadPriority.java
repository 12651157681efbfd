/*
 * Ranks media downloads low, normal or high.
 */
package com.snap.renbezo.internal;

/**
 * How urgently a piece of media is downloaded.
 */
public enum MediaDownloadPriority {
    LOW, NORMAL, HIGH
}
