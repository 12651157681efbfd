package ads.media;

import com.snap.renbezo.internal.Un;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The ad kit's metrics: a counter and the recorded values of each metric.
 */
public final class AdMetrics {
    private final Map<Un, Long> counts = new EnumMap<>(Un.class);
    private final Map<Un, List<Long>> values = new EnumMap<>(Un.class);

    /** Adds the count to the metric's counter. */
    public synchronized void increment(Un metric, long count) {
        counts.merge(metric, count, Long::sum);
    }

    /** Records one value of the metric. */
    public synchronized void record(Un metric, long value) {
        values.computeIfAbsent(metric, m -> new ArrayList<>()).add(value);
    }

    /** The metric's counter. */
    public synchronized long count(Un metric) {
        return counts.getOrDefault(metric, 0L);
    }

    /** The values recorded for the metric, oldest first. */
    public synchronized List<Long> values(Un metric) {
        return new ArrayList<>(values.getOrDefault(metric, Collections.emptyList()));
    }
}
