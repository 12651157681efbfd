package com.snap.renbezo.internal;

/**
 * The kind of source a piece of media is loaded from.
 */
public enum Wm {
    ZIP, BOLT, URL, DISCOVER, UNKNOWN
}
