/*
 * A concurrent map from metric name to its last value: recording a name again overwrites it, and
 * an unknown name gives null.
 */
package app.ads.kit.media;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad kit's metrics: the last value recorded under each name.
 */
public class Graphene {
    private final Map<String, Long> metrics = new ConcurrentHashMap<>();

    public void record(String name, long value) {
        // A null name throws, because ConcurrentHashMap accepts no null keys.
        metrics.put(name, value);
    }

    public Long getMetric(String name) {
        return metrics.get(name);
    }
}
