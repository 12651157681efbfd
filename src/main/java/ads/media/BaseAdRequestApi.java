/*
 * Builds each network attempt as a Single that times the request, records latency to Graphene
 * under the request type plus ".latency", and reports exceptions and non-2xx statuses, then wraps
 * it in retry. The attempt is subscribed on the network scheduler. retry blocks on the same
 * attempt in a loop, so every try fetches a fresh interface and fresh headers and repeats the
 * timing and reporting. A response is handed on only when it succeeds or the retry budget is
 * spent.
 */
package ads.media;

import app.ads.kit.media.AdIssuesReporterApi;
import app.ads.kit.media.AdRequestHeaderInjector;
import app.ads.kit.media.AdRequestHttpInterfaceFactory;
import app.ads.kit.media.AdsSchedulersProvider;
import app.ads.kit.media.Graphene;

import com.snap.renbezo.internal.HttpMethod;
import com.snap.renbezo.internal.AdRequestType;

import javax.inject.Provider;

import okhttp3.ResponseBody;

/**
 * Sends the ad kit's protobuf requests. Each failed attempt (an error or a status outside 2xx)
 * is reported; retry() decides whether it is sent again.
 */
public class BaseAdRequestApi {
    public final Provider<AdRequestHttpInterfaceFactory> adRequestHttpInterfaceFactoryProvider;
    public final AdIssuesReporterApi issuesReporter;
    public final Provider<Graphene> graphene;
    public final AdRequestHeaderInjector headerInjector;
    public final AdsClock clock;
    public final AdsSchedulersProvider schedulersProvider;

    public BaseAdRequestApi(Provider<AdRequestHttpInterfaceFactory> adRequestHttpInterfaceFactoryProvider, AdIssuesReporterApi issuesReporter,
                            Provider<Graphene> graphene, AdRequestHeaderInjector headerInjector, AdsClock clock,
                            AdsSchedulersProvider schedulersProvider) {
        this.adRequestHttpInterfaceFactoryProvider = adRequestHttpInterfaceFactoryProvider;
        this.issuesReporter = issuesReporter;
        this.graphene = graphene;
        this.headerInjector = headerInjector;
        this.clock = clock;
        this.schedulersProvider = schedulersProvider;
    }

    /** Posts the request to the URL on the network scheduler, through retry(). */
    public Single<CallResponse<ResponseBody>> sendRequest(AdRequestType requestType, HttpMethod requestMethod, String url, EncodedRequest request, int numberOfRetries) {
        Single<CallResponse<ResponseBody>> attempt = Single.fromCallable(() -> {
            // Started on the boot clock, so wall-clock changes do not skew the latency.
            long start = clock.elapsedRealtime();
            try {
                // The interface and headers are taken anew on every attempt.
                CallResponse<ResponseBody> response = adRequestHttpInterfaceFactoryProvider.get().create()
                        .issueRegisterRequest(url, headerInjector.getHeaders(), request).blockingGet();
                // Latency is recorded whenever a response arrives, failing status or not; an
                // exception skips it.
                graphene.get().record(requestType + ".latency", clock.elapsedRealtime() - start);
                // A non-2xx response is reported but still returned, leaving the decision to
                // retry().
                if (!response.isSuccessful()) {
                    issuesReporter.reportIssue(requestType, "HTTP " + response.code());
                }
                return response;
            } catch (Exception e) {
                // Reported and rethrown so retry sees the failure.
                issuesReporter.reportIssue(requestType, String.valueOf(e));
                throw e;
            }
        });
        return retry(requestType, requestMethod, numberOfRetries, attempt.subscribeOn(schedulersProvider.network()));
    }

    /** Sends again, up to numberOfRetries more times, while the attempt fails. */
    public Single<CallResponse<ResponseBody>> retry(AdRequestType requestType, HttpMethod requestMethod, int numberOfRetries, Single<CallResponse<ResponseBody>> upstream) {
        return Single.fromCallable(() -> {
            // With numberOfRetries 2 the loop runs at most three times, attempts 0, 1 and 2; zero
            // or a negative count means one attempt.
            for (int attempt = 0; ; attempt++) {
                try {
                    CallResponse<ResponseBody> response = upstream.blockingGet();
                    // Success returns at once; the last allowed attempt returns even a failing
                    // response instead of throwing.
                    if (response.isSuccessful() || attempt >= numberOfRetries) {
                        return response;
                    }
                    // The body of a discarded failed response is closed before the next try,
                    // releasing what it holds.
                    response.body().close();
                } catch (Exception e) {
                    // Errors before the limit are swallowed and the loop tries again with no
                    // delay; at the limit the last error is thrown.
                    if (attempt >= numberOfRetries) {
                        throw e;
                    }
                }
            }
        });
    }
}
