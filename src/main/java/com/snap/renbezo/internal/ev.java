package com.snap.renbezo.internal;

/**
 * A long that a lambda can change: a start time shared with the code that reads it later.
 */
public final class ev {
    public long a;
}
