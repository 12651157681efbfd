/*
 * Stand-in for the MoPub SDK's ad error codes (com.mopub.mobileads.MoPubErrorCode), not served.
 */
package com.mopub.mobileads;

/**
 * Only four of the real enum's many codes.
 */
public enum MoPubErrorCode {
    NO_FILL,
    MISSING_AD_UNIT_ID,
    AD_NOT_AVAILABLE,
    VIDEO_PLAYBACK_ERROR
}
