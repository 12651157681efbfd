/*
 * Tells the primary ad server endpoint from the PETRA one.
 */
package com.snap.renbezo.internal;

/**
 * The kind of an ad server endpoint.
 */
public enum AdSourceType {
    PRIMARY, PETRA
}
