/*
 * Names the ad kit's metrics; withDimension starts a TaggedMetric from one of them.
 */
package com.snap.renbezo.internal;

/**
 * The ad kit's metrics.
 */
public enum AdMetric {
    SERVER_CACHE_TTL_SET, SERVER_CACHE_TTL_LENGTH, TOP_MEDIA_DOWNLOAD_TIME;

    /** This metric with its first dimension. */
    public TaggedMetric withDimension(String name, String value) {
        // Each call builds a fresh TaggedMetric, so the constant itself never carries dimensions.
        return new TaggedMetric(this).withDimension(name, value);
    }
}
