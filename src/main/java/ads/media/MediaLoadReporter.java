/*
 * Records how long media took to load. When a file result arrives, the time since a shared start
 * mark is sent to the latency reporter under the metric, tagged with ad type, ad product and media
 * location type.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdMetric;
import com.snap.renbezo.internal.MediaLocationType;
import com.snap.renbezo.internal.AdType;
import kotlin.jvm.internal.Ref;
import com.snap.renbezo.internal.OptionalValue;

import java.io.File;

public final class MediaLoadReporter<T> implements ValueConsumer<OptionalValue<File>> {
    public final AdProduct adProduct;
    public final AdType adType;
    public final MediaLocationType mediaLocType;
    public final AdMetric metric;
    public final LatencyReporter reporter;
    public final AdsClock clock;
    /**
     * Held by reference, so accept reads the start value current at that moment, not the value at
     * construction.
     */
    public final Ref.LongRef startTime;

    public MediaLoadReporter(AdsClock adsClock, Ref.LongRef time, LatencyReporter reporter, AdMetric metric, AdType adType, AdProduct adProduct, MediaLocationType mediaLocType) {
        this.clock = adsClock;
        this.startTime = time;

        this.reporter = reporter;
        this.metric = metric;
        this.adType = adType;
        this.adProduct = adProduct;
        this.mediaLocType = mediaLocType;
    }

    /**
     * The file value is not read; latency is recorded whether or not a file is present.
     */
    @Override
    public final void accept(OptionalValue<File> file) {
        //获取从device到启动到现在的时间（毫秒） 减去 初始保存的时间，计算出时间差。
        long latency = this.clock.elapsedRealtime() - this.startTime.element;
        // Each dimension value is the toString of its field, chained onto the metric.
        this.reporter.record(this.metric.withDimension("ad_type", this.adType.toString()).withDimension("ad_product", this.adProduct.toString()).withDimension("media_loc_type", this.mediaLocType.toString()), latency);
    }
}
