package app.ads.network;

import app.ads.kit.media.AdIssuesReporterApi;
import app.ads.kit.media.AdRequestHeaderInjector;
import app.ads.kit.media.AdRequestHttpInterfaceFactory;
import ads.media.AdsClock;
import app.ads.kit.media.AdsSchedulersProvider;
import ads.media.BaseAdRequestApi;
import app.ads.kit.media.Graphene;

import com.snap.renbezo.internal.HttpMethod;
import com.snap.renbezo.internal.AdRequestType;

import ads.media.p70;
import ads.media.uv0;
import ads.media.vl0;
import ads.media.yv0;

public final class RetryingAdRequestApi extends BaseAdRequestApi {
		public RetryingAdRequestApi(yv0<AdRequestHttpInterfaceFactory> adRequestHttpInterfaceFactoryProvider,
										AdIssuesReporterApi issuesReporter, yv0<Graphene> graphene,
										AdRequestHeaderInjector headerInjector, AdsClock clock,
										AdsSchedulersProvider schedulersProvider) {
				// Every collaborator goes to the base class unchanged. This subclass only changes
				// the retry step.
				super(adRequestHttpInterfaceFactoryProvider, issuesReporter,
						graphene, headerInjector, clock, schedulersProvider);
		}

		// No retries: the upstream request is returned unchanged
		@Override
		public uv0<vl0<p70>> retry(AdRequestType requestType, HttpMethod requestMethod, int numberOfRetries, uv0<vl0<p70>> upstream) {
				// The request type, method and retry count are all ignored, so a request fails on
				// its first failure whatever count the caller asked for.
				return upstream;
		}
}
