/*
 * Pipeline stage that wraps an upstream optional-file result in media download latency tracing. It
 * holds a download config, an ad product, an ad type and a media location. On each apply it takes
 * the tracer, load params and clock from the config and passes them to MediaDownloadTracing, along
 * with the location's source type and the TOP_MEDIA_DOWNLOAD_TIME metric.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.AdType;
import com.snap.renbezo.internal.OptionalValue;

import shaded.lib.ads.playback.MediaDownloadConfig;

import java.io.File;

public final class DownloadPipelineStage<Upstream, Downstream> implements PipelineTransformer<OptionalValue<File>, OptionalValue<File>> {
    public final MediaDownloadConfig config;
    public final AdType adType;
    public final MediaLocation mediaLocation;
    public final AdProduct adProduct;

    /**
     * The parameter order differs from the field order, with adProduct coming before adType.
     */
    public DownloadPipelineStage(MediaDownloadConfig config, AdProduct adProduct, AdType adType, MediaLocation mediaLocation) {
        this.config = config;
        this.adProduct = adProduct;
        this.adType = adType;
        this.mediaLocation = mediaLocation;
    }

    @Override
    public final ResultSource<OptionalValue<File>> apply(AdTrackSingle<OptionalValue<File>> upstream) {
        // mediaLocation.sourceType() is evaluated once per apply call, when the stage is assembled. The
        // trailing 16 and null are passed through unchanged.
        return MediaDownloadTracing.traceMediaDownloadLatency$default(MediaDownloadConfig.getTracer(this.config), upstream, this.adProduct, this.adType, this.mediaLocation.sourceType(), null, MediaDownloadConfig.getLoadParams(this.config), MediaDownloadConfig.getClock(this.config), AdMetric.TOP_MEDIA_DOWNLOAD_TIME, 16, null);
    }
}
