package ads.media;

/**
 * The ad kit's metrics: counters and recorded values by metric.
 */
public final class AdMetrics {
    private final java.util.Map<com.snap.renbezo.internal.Un, java.util.List<Long>> values = new java.util.EnumMap<>(com.snap.renbezo.internal.Un.class);

    /** Adds the count to the metric's counter. */
    public synchronized void increment(com.snap.renbezo.internal.Un metric, long count) {
        java.util.List<Long> list = values.computeIfAbsent(metric, m -> new java.util.ArrayList<>());
        list.add(count);
    }

    /** Records one value of the metric. */
    public synchronized void record(com.snap.renbezo.internal.Un metric, long value) {
        values.computeIfAbsent(metric, m -> new java.util.ArrayList<>()).add(value);
    }

    /** The values recorded or counted for the metric, oldest first. */
    public synchronized java.util.List<Long> values(com.snap.renbezo.internal.Un metric) {
        return new java.util.ArrayList<>(values.getOrDefault(metric, java.util.Collections.emptyList()));
    }
}
