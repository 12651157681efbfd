/*
 * Maps each impression request to a result source by sending it through the request sender fetched
 * from the parent manager on every call, with fixed arguments 0, 2 and null.
 */
package ads.media;

public final class AdRequestMapper<T, R> implements Mapper<ImpressionRequest, ResultSource<? extends SnapAdsResponse>> {
    public final AdsRequestManager parent;

    public AdRequestMapper(AdsRequestManager adsRequestManager) {
        this.parent = adsRequestManager;
    }

    @Override
    public final ResultSource<? extends SnapAdsResponse> apply(ImpressionRequest impressionRequest) {
        return AdRequestDefaults.sendWithDefaults(AdsRequestManager.accessRequestSender(parent).get(), impressionRequest, 0, 2, null);
    }
}
