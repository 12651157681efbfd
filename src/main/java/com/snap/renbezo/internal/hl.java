package com.snap.renbezo.internal;

/**
 * The kind of an ad request.
 */
public enum hl {
    INIT, REGISTER, SERVE, TRACK
}
