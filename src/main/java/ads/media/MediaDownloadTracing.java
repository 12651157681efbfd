package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.MediaType;

public abstract class MediaDownloadTracing {
    /**
     * Applies the default for mediaType: when bit 16 of mask is set, null replaces it. All other
     * arguments pass through whatever the mask says.
     */
    public static AdTrackSingle traceMediaDownloadLatency$default(MediaDownloadTracer tracer, AdTrackSingle snapMediaGroup, AdProduct adProduct, com.snap.renbezo.internal.AdType adType, MediaLocationType source, MediaType mediaType, MediaLoadParams loadParams, AdsClock adsClock, AdMetric metric, int mask, Object obj) {
        if (obj == null) {
            return tracer.traceMediaDownloadLatency(snapMediaGroup, adProduct, adType, source, (mask & 16) != 0 ? null : mediaType, loadParams, adsClock, metric);
        }
        // A non-null obj is always rejected.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: traceMediaDownloadLatency");
    }
}
