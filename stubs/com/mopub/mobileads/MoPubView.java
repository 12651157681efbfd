/*
 * Stand-in for the MoPub SDK's banner view (com.mopub.mobileads.MoPubView), not served: a plain ad
 * service. loadAd answers on the main thread: loaded when the view has an ad unit id, failed when
 * it has none; a click on the view is an ad click.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
        // Any click on the view counts as an ad click; the real view reports clicks on the ad it
        // shows.
        setOnClickListener(view -> {
            if (bannerAdListener != null) {
                bannerAdListener.onBannerClicked(this);
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public BannerAdListener getBannerAdListener() {
        return bannerAdListener;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerAdListener listener = bannerAdListener;
            if (listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
            } else {
                // Reported as loaded although no banner is fetched or shown.
                listener.onBannerLoaded(this);
            }
        });
    }
}
