/*
 * Ad request API whose retry step hands the request back unchanged, so each request is attempted
 * once whatever numberOfRetries says. Sending, headers, timing and issue reporting all come from
 * BaseAdRequestApi.
 */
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

import ads.media.CallResponse;
import ads.media.Single;

import javax.inject.Provider;

import okhttp3.ResponseBody;

public final class RetryingAdRequestApi extends BaseAdRequestApi {
		public RetryingAdRequestApi(Provider<AdRequestHttpInterfaceFactory> adRequestHttpInterfaceFactoryProvider,
										AdIssuesReporterApi issuesReporter, Provider<Graphene> graphene,
										AdRequestHeaderInjector headerInjector, AdsClock clock,
										AdsSchedulersProvider schedulersProvider) {
				// Every dependency goes to the base class unchanged; this class keeps no state of
				// its own.
				super(adRequestHttpInterfaceFactoryProvider, issuesReporter,
						graphene, headerInjector, clock, schedulersProvider);
		}

		// No retries: the upstream request is returned unchanged
		@Override
		public Single<CallResponse<ResponseBody>> retry(AdRequestType requestType, HttpMethod requestMethod, int numberOfRetries, Single<CallResponse<ResponseBody>> upstream) {
				return upstream;
		}
}
