/*
 * Pairs an ad request with a destroyed flag. isReady is true until destroy is called, and calling
 * destroy again changes nothing.
 */
package ads.nativeplacement;

import ads.AdRequest;

/**
 * A loaded native ad as the app holds it: the ad with its NativePlacement adapter. It is ready
 * from load until destroyed; after that its containers create no new components, while those
 * already created stay reachable until released.
 */
public class NativeAdSession {
    private final AdRequest ad;
    private boolean destroyed;

    public NativeAdSession(AdRequest ad) {
        this.ad = ad;
    }

    public AdRequest getAd() {
        return ad;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
