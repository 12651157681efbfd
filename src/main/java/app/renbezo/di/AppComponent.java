package app.renbezo.di;

import com.snap.renbezo.external.BannerView;
import com.snap.renbezo.external.InterstitialAdsActivity;

/**
 * Fills in the ad kit's public views and screens.
 */
public interface AppComponent {
    void inject(BannerView bannerView);

    void inject(InterstitialAdsActivity activity);
}
