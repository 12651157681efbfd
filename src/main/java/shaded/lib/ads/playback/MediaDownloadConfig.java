/*
 * Holds the tracer, the load parameters and the clock given at construction; none of them can
 * change afterwards. They are read only through the static getters, each of which takes the config
 * as its argument and throws on a null config.
 */
package shaded.lib.ads.playback;

import ads.media.AdsClock;
import ads.media.MediaDownloadTracer;
import ads.media.MediaLoadParams;

/**
 * How media downloads are traced: the tracer, the load parameters it records and the clock.
 */
public final class MediaDownloadConfig {
    private final MediaDownloadTracer tracer;
    private final MediaLoadParams loadParams;
    private final AdsClock clock;

    public MediaDownloadConfig(MediaDownloadTracer tracer, MediaLoadParams loadParams, AdsClock clock) {
        this.tracer = tracer;
        this.loadParams = loadParams;
        this.clock = clock;
    }

    public static MediaDownloadTracer getTracer(MediaDownloadConfig config) {
        return config.tracer;
    }

    public static MediaLoadParams getLoadParams(MediaDownloadConfig config) {
        return config.loadParams;
    }

    public static AdsClock getClock(MediaDownloadConfig config) {
        return config.clock;
    }
}
