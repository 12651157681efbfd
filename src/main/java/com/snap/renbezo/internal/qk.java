package com.snap.renbezo.internal;

/**
 * Whether a setting applies to an ad.
 */
public enum qk {
    NOT_APPLICABLE, APPLICABLE
}
