package ads.media;

import com.snap.renbezo.internal.Hk;
import com.snap.renbezo.internal.Un;
import com.snap.renbezo.internal.Wm;
import com.snap.renbezo.internal.Zm;

public abstract class MediaDownloadTracing {
    /**
     * Applies the default for zm: when bit 16 of mask is set, null replaces it. All other
     * arguments pass through whatever the mask says.
     */
    public static AdTrackSingle traceMediaDownloadLatency$default(MediaDownloadTracer tracer, AdTrackSingle snapMediaGroup, Hk hk, com.snap.renbezo.internal.cl cl, Wm wm, Zm zm, MediaLoadParams loadParams, AdsClock adsClock, Un un, int mask, Object obj) {
        if (obj == null) {
            return tracer.traceMediaDownloadLatency(snapMediaGroup, hk, cl, wm, (mask & 16) != 0 ? null : zm, loadParams, adsClock, un);
        }
        // A non-null obj is always rejected.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: traceMediaDownloadLatency");
    }
}
