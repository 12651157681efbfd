/*
 * Names how a viewer may skip an ad; NONE is its only value.
 */
package com.snap.renbezo.internal;

/**
 * Whether and how a viewer may skip an ad.
 */
public enum SkipMode {
    NONE
}
