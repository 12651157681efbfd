package com.snap.renbezo.internal;

/**
 * The kind of a piece of media.
 */
public enum Zm {
    VIDEO, IMAGE
}
