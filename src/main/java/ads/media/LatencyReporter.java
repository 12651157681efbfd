/*
 * Declares a sink for timings, each one a metric paired with a duration in milliseconds.
 */
package ads.media;

import com.snap.renbezo.internal.TaggedMetric;

/**
 * Records how long something took, as a value of a metric with its dimensions.
 */
public interface LatencyReporter {
    void record(TaggedMetric metric, long millis);
}
