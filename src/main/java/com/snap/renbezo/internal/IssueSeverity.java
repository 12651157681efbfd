/*
 * Ranks reported issues low, normal or high, in that order.
 */
package com.snap.renbezo.internal;

/**
 * How severe a reported issue is.
 */
public enum IssueSeverity {
    LOW, NORMAL, HIGH
}
