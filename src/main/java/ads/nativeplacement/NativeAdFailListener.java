/*
 * Relays request callbacks: an answered request is reported through AdEvents, and a finished
 * request is passed with its error and async flag to the factory's n method, together with the
 * load listener given at construction.
 */
package ads.nativeplacement;

import com.verizon.ads.VASAds;
import com.verizon.ads.nativeplacement.NativeAdFactory;

import ads.sdk.core.AdError;
import ads.AdEvents;
import ads.AdRequest;

public final class NativeAdFailListener implements VASAds.h_2 {
    public final NativeAdFactory adFactory;
    public final NativeAdFactory.h_2 loadListener;

    public NativeAdFailListener(NativeAdFactory factory, NativeAdFactory.h_2 loadListener) {
        adFactory = factory;
        this.loadListener = loadListener;
    }

    @Override
    public void a(AdRequest ad) {
        AdEvents.onAdRequestAnswered(this, ad);
    }

    @Override
    public final void b(AdRequest ad, AdError error, boolean async) {
        // The stored load listener goes along so the factory can report back to it.
        adFactory.n(loadListener, ad, error, async);
    }
}
