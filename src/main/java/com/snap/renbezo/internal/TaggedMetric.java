/*
 * Pairs an AdMetric with insertion-ordered dimension pairs, from tag name to value, and bases
 * equality and hashing on both. withDimension changes this object and returns it, so calls chain,
 * and a repeated name replaces its earlier value.
 */
package com.snap.renbezo.internal;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A metric with its dimensions (tag name to value), built with withDimension(...) on the metric, then on the result.
 */
public final class TaggedMetric {
    public final AdMetric metric;
    private final Map<String, String> tags = new LinkedHashMap<>();

    public TaggedMetric(AdMetric metric) {
        this.metric = metric;
    }

    /** Adds a dimension. */
    public TaggedMetric withDimension(String name, String value) {
        // Changes the hash code, so an instance already used as a hash key must not get new
        // dimensions.
        tags.put(name, value);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        // The metric is compared by identity and the tags by map equality, which ignores insertion
        // order.
        return other instanceof TaggedMetric && metric == ((TaggedMetric) other).metric && tags.equals(((TaggedMetric) other).tags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(metric, tags);
    }

    @Override
    public String toString() {
        return metric + tags.toString();
    }
}
