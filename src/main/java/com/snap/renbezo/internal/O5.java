package com.snap.renbezo.internal;

/**
 * A splice-insert command of a stream's metadata.
 */
public final class O5 {
}
