/*
 * Tells video top snaps from image ones.
 */
package com.snap.renbezo.internal;

/**
 * The media format of an ad's top snap, by the served format name.
 */
public enum MediaFormat {
    VIDEO, IMAGE
}
