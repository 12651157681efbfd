/*
 * Fills in a default count before calling AdMetrics.increment.
 */
package ads.media;

/**
 * Default arguments of AdMetrics.increment.
 */
public final class MetricsSupport {
    private MetricsSupport() {
    }

    /** Bit 2 of the mask gives the count its default, 1. */
    public static void increment(AdMetrics metrics, com.snap.renbezo.internal.AdMetric metric, long count, int mask, Object handler) {
        // Mask value 2 forces a count of 1: count 5 with mask 2 gives 1, and with mask 0 gives 5.
        metrics.increment(metric, (mask & 2) != 0 ? 1L : count);
    }
}
