/*
 * Keeps counters, plain value lists and per-dimension value lists, all guarded by the instance
 * lock. Readers get copies, so later records never change a list already returned.
 */
package ads.media;

import com.snap.renbezo.internal.TaggedMetric;
import com.snap.renbezo.internal.AdMetric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad kit's metrics: a counter and the recorded values of each metric.
 */
public final class AdMetrics implements LatencyReporter {
    private final Map<AdMetric, Long> counts = new EnumMap<>(AdMetric.class);
    private final Map<AdMetric, List<Long>> values = new EnumMap<>(AdMetric.class);
    private final Map<TaggedMetric, List<Long>> taggedValues = new HashMap<>();

    /** Adds the count to the metric's counter. */
    public synchronized void increment(AdMetric metric, long count) {
        // A missing counter starts from count, so increment(M, 3) then increment(M, 2) leaves 5.
        counts.merge(metric, count, Long::sum);
    }

    /** Records one value of the metric. */
    public synchronized void record(AdMetric metric, long value) {
        // EnumMap keys reject null, so a null metric throws NullPointerException.
        values.computeIfAbsent(metric, m -> new ArrayList<>()).add(value);
    }

    /** Records one value of the metric under its dimensions; it is also a value of the metric. */
    @Override
    public synchronized void record(TaggedMetric metric, long value) {
        // Java monitors are reentrant, so this nested synchronized call does not block; one tagged
        // record lands in both lists.
        record(metric.metric, value);
        taggedValues.computeIfAbsent(metric, m -> new ArrayList<>()).add(value);
    }

    /** The values recorded for the metric under exactly these dimensions, oldest first. */
    public synchronized List<Long> values(TaggedMetric metric) {
        return new ArrayList<>(taggedValues.getOrDefault(metric, Collections.emptyList()));
    }

    /** The metric's counter. */
    public synchronized long count(AdMetric metric) {
        // A metric never incremented reads 0.
        return counts.getOrDefault(metric, 0L);
    }

    /** The values recorded for the metric, oldest first. */
    public synchronized List<Long> values(AdMetric metric) {
        // An unknown metric gives a new empty list.
        return new ArrayList<>(values.getOrDefault(metric, Collections.emptyList()));
    }
}
