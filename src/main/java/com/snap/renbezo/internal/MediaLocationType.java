/*
 * Lists where media can be loaded from, with UNKNOWN as the last value.
 */
package com.snap.renbezo.internal;

/**
 * The kind of source a piece of media is loaded from.
 */
public enum MediaLocationType {
    ZIP, BOLT, URL, DISCOVER, UNKNOWN
}
