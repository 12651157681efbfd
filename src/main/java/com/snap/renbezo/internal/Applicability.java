/*
 * A two-valued flag for whether a setting applies to an ad.
 */
package com.snap.renbezo.internal;

/**
 * Whether a setting applies to an ad.
 */
public enum Applicability {
    NOT_APPLICABLE, APPLICABLE
}
