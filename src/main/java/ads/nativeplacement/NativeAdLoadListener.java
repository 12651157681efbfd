/*
 * Relays request callbacks: an answered request is reported through AdEvents, and a finished
 * request is passed with its error and async flag to the factory's t method, together with the
 * stored load listener.
 */
package ads.nativeplacement;

import com.verizon.ads.VASAds;
import com.verizon.ads.nativeplacement.NativeAdFactory;

import ads.sdk.core.AdError;
import ads.AdEvents;
import ads.AdRequest;

public final class NativeAdLoadListener implements VASAds.h_2 {
    public final NativeAdFactory adFactory;
    public final NativeAdFactory.h_2 loadListener;

    public NativeAdLoadListener(NativeAdFactory factory, NativeAdFactory.h_2 loadlistener) {
        adFactory = factory;
        loadListener = loadlistener;
    }

    @Override
    public void a(AdRequest ad) {
        AdEvents.onAdRequestAnswered(this, ad);
    }

    @Override
    public final void b(AdRequest ad, AdError error, boolean async) {
        // Unlike the fail listener, this one calls t rather than n.
        adFactory.t(loadListener, ad, error, async);
    }
}
