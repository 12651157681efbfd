/*
 * Has the single feature SNAP_ADS that scopes belong to.
 */
package com.snap.renbezo.internal;

/**
 * The feature a scope belongs to.
 */
public enum Feature {
    SNAP_ADS
}
