/*
 * Lists the five reasons a response can come back without an ad.
 */
package com.snap.renbezo.internal;

/**
 * Why an ad response gave no ad.
 */
public enum NoAdReason {
    NO_OP, HOLD_OUT, NETWORK_ERROR, RESPONSE_PARSE_ERROR, THROTTLED
}
