/*
 * Wraps a download single so that each subscription measures the time until the download succeeds
 * and records it through AdMetrics. Subscribing starts the clock. The upstream's subscription is
 * handed straight to the downstream observer. A success records the time before passing the value
 * on.
 */
package ads.media;

/**
 * Times media downloads: from subscription to the download's value, recorded under the metric.
 */
public final class MediaDownloadTracer {
    private final AdMetrics metrics;

    public MediaDownloadTracer(AdMetrics metrics) {
        this.metrics = metrics;
    }

    public <T> AdTrackSingle<T> traceMediaDownloadLatency(AdTrackSingle<T> download, com.snap.renbezo.internal.AdProduct adProduct, com.snap.renbezo.internal.AdType adType, com.snap.renbezo.internal.MediaLocationType source, com.snap.renbezo.internal.MediaType mediaType, MediaLoadParams loadParams, AdsClock clock, com.snap.renbezo.internal.AdMetric metric) {
        return new AdTrackSingle<T>() {
            @Override
            public void subscribeActual(AdTrackObserver<? super T> observer) {
                // The clock is read once per subscription, so two subscribers are timed
                // separately.
                long start = clock.elapsedRealtime();
                download.subscribe(new AdTrackObserver<T>() {
                    @Override
                    public void onSubscribe(AdDisposable disposable) {
                        observer.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(T value) {
                        // The time is recorded before the value goes downstream; the error path
                        // records nothing.
                        metrics.record(metric, clock.elapsedRealtime() - start);
                        observer.onSuccess(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        observer.onError(error);
                    }
                });
            }
        };
    }
}
