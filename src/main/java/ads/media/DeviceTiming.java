/*
 * Immutable pair of readings taken together; getDeviceTiming puts the wall-clock value in
 * impressionMillis and the since-boot value in viewMillis.
 */
package ads.media;

/**
 * The device's two clocks at one moment: wall-clock time and time since boot, in milliseconds.
 */
public final class DeviceTiming {
    private final long impressionMillis;
    private final long viewMillis;

    public DeviceTiming(long impressionMillis, long viewMillis) {
        this.impressionMillis = impressionMillis;
        this.viewMillis = viewMillis;
    }

    public long getImpressionMillis() {
        return impressionMillis;
    }

    public long getViewMillis() {
        return viewMillis;
    }
}
