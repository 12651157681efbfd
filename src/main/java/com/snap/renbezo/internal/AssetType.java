/*
 * Maps wire integers to asset kinds by ordinal, so the order is the wire format: 2 gives VIDEO,
 * while 3 or -1 gives UNKNOWN.
 */
package com.snap.renbezo.internal;

/**
 * The kind of an ad's extra asset, by its wire value.
 */
public enum AssetType {
    UNKNOWN, IMAGE, VIDEO;

    /** The type of the wire value; UNKNOWN for a value outside the list. */
    public static AssetType fromValue(int value) {
        return value > 0 && value < values().length ? values()[value] : UNKNOWN;
    }
}
