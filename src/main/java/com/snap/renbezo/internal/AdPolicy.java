/*
 * Has only DEFAULT, the one policy an ad can be shown under.
 */
package com.snap.renbezo.internal;

/**
 * The policy an ad is shown under.
 */
public enum AdPolicy {
    DEFAULT
}
