/*
 * Wraps a list of snap durations, stored by reference rather than copied.
 */
package ads.media;

import java.util.List;

/**
 * The durations of an ad's snaps, in milliseconds, first snap first.
 */
public final class MediaDurationInfo {
    private final List<Long> durations;

    public MediaDurationInfo(List<Long> durations) {
        this.durations = durations;
    }

    public boolean isEmpty() {
        return durations.isEmpty();
    }

    /**
     * Returns the stored list itself, so changes made through it show here.
     */
    public List<Long> getDurations() {
        return durations;
    }
}
