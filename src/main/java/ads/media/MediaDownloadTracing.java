package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.MediaType;

public abstract class MediaDownloadTracing {
    /**
     * Applies the default for zm: when bit 16 of mask is set, null replaces it. All other
     * arguments pass through whatever the mask says.
     */
    public static AdTrackSingle traceMediaDownloadLatency$default(MediaDownloadTracer tracer, AdTrackSingle snapMediaGroup, AdProduct hk, com.snap.renbezo.internal.AdType cl, MediaLocationType wm, MediaType zm, MediaLoadParams loadParams, AdsClock adsClock, AdMetric un, int mask, Object obj) {
        if (obj == null) {
            return tracer.traceMediaDownloadLatency(snapMediaGroup, hk, cl, wm, (mask & 16) != 0 ? null : zm, loadParams, adsClock, un);
        }
        // A non-null obj is always rejected.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: traceMediaDownloadLatency");
    }
}
