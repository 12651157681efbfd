package com.snap.renbezo.internal;

/**
 * The ad kit's metrics.
 */
public enum Un {
    SERVER_CACHE_TTL_SET, SERVER_CACHE_TTL_LENGTH, TOP_MEDIA_DOWNLOAD_TIME
}
