package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.AdType;
import com.snap.renbezo.internal.OptionalValue;

import shaded.lib.ads.playback.MediaDownloadConfig;

import java.io.File;

/**
 * Wraps the upstream single so each media download is traced, labelled by the trace name, media
 * type and source from config.
 */
public final class DownloadPipelineStage<Upstream, Downstream> implements PipelineTransformer<OptionalValue<File>, OptionalValue<File>> {
    public final MediaDownloadConfig config;
    public final AdType listener;
    public final MediaLocation provider;
    public final AdProduct scheduler;

    public DownloadPipelineStage(MediaDownloadConfig config, AdProduct scheduler, AdType listener, MediaLocation provider) {
        this.config = config;
        this.scheduler = scheduler;
        this.listener = listener;
        this.provider = provider;
    }

    @Override
    public final ResultSource<OptionalValue<File>> apply(AdTrackSingle<OptionalValue<File>> upstream) {
        // provider.sourceType() is evaluated once per apply call, when the stage is assembled. The
        // trailing 16 and null are passed through unchanged.
        return MediaDownloadTracing.traceMediaDownloadLatency$default(MediaDownloadConfig.getTracer(this.config), upstream, this.scheduler, this.listener, this.provider.sourceType(), null, MediaDownloadConfig.getLoadParams(this.config), MediaDownloadConfig.getClock(this.config), AdMetric.TOP_MEDIA_DOWNLOAD_TIME, 16, null);
    }
}
