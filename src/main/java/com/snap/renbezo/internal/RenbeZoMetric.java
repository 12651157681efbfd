/*
 * Holds the single counted event the ad kit records.
 */
package com.snap.renbezo.internal;

/**
 * The ad kit's counted events.
 */
public enum RenbeZoMetric {
    INVALID_PROTO_RESPONSE_PARSING
}
