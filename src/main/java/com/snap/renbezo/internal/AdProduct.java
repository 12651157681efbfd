/*
 * Tells interstitial requests and media from banner ones.
 */
package com.snap.renbezo.internal;

/**
 * The ad product a request or a piece of media is for.
 */
public enum AdProduct {
    INTERSTITIAL, BANNER
}
