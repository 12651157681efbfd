package ads.media;

import app.ads.kit.media.AdIssuesReporterApi;
import app.ads.kit.media.AdRequestHeaderInjector;
import app.ads.kit.media.AdRequestHttpInterfaceFactory;
import app.ads.kit.media.AdsSchedulersProvider;
import app.ads.kit.media.Graphene;

import com.snap.renbezo.internal.HttpMethod;
import com.snap.renbezo.internal.AdRequestType;

/**
 * Sends the ad kit's protobuf requests. Each failed attempt (an error or a status outside 2xx)
 * is reported; retry() decides whether it is sent again.
 */
public class BaseAdRequestApi {
    public final yv0<AdRequestHttpInterfaceFactory> adRequestHttpInterfaceFactoryProvider;
    public final AdIssuesReporterApi issuesReporter;
    public final yv0<Graphene> graphene;
    public final AdRequestHeaderInjector headerInjector;
    public final AdsClock clock;
    public final AdsSchedulersProvider schedulersProvider;

    public BaseAdRequestApi(yv0<AdRequestHttpInterfaceFactory> adRequestHttpInterfaceFactoryProvider, AdIssuesReporterApi issuesReporter,
                            yv0<Graphene> graphene, AdRequestHeaderInjector headerInjector, AdsClock clock,
                            AdsSchedulersProvider schedulersProvider) {
        this.adRequestHttpInterfaceFactoryProvider = adRequestHttpInterfaceFactoryProvider;
        this.issuesReporter = issuesReporter;
        this.graphene = graphene;
        this.headerInjector = headerInjector;
        this.clock = clock;
        this.schedulersProvider = schedulersProvider;
    }

    /** Posts the request to the URL on the network scheduler, through retry(). */
    public uv0<vl0<p70>> sendRequest(AdRequestType requestType, HttpMethod requestMethod, String url, h20 request, int numberOfRetries) {
        uv0<vl0<p70>> attempt = uv0.fromCallable(() -> {
            long start = clock.elapsedRealtime();
            try {
                vl0<p70> response = adRequestHttpInterfaceFactoryProvider.get().create()
                        .issueRegisterRequest(url, headerInjector.getHeaders(), request).blockingGet();
                graphene.get().record(requestType + ".latency", clock.elapsedRealtime() - start);
                if (!response.isSuccessful()) {
                    issuesReporter.reportIssue(requestType, "HTTP " + response.code());
                }
                return response;
            } catch (Exception e) {
                issuesReporter.reportIssue(requestType, String.valueOf(e));
                throw e;
            }
        });
        return retry(requestType, requestMethod, numberOfRetries, attempt.u(schedulersProvider.network()));
    }

    /** Sends again, up to numberOfRetries more times, while the attempt fails. */
    public uv0<vl0<p70>> retry(AdRequestType requestType, HttpMethod requestMethod, int numberOfRetries, uv0<vl0<p70>> upstream) {
        return uv0.fromCallable(() -> {
            for (int attempt = 0; ; attempt++) {
                try {
                    vl0<p70> response = upstream.blockingGet();
                    if (response.isSuccessful() || attempt >= numberOfRetries) {
                        return response;
                    }
                    response.body().close();
                } catch (Exception e) {
                    if (attempt >= numberOfRetries) {
                        throw e;
                    }
                }
            }
        });
    }
}
