/*
 * Hosts full-screen ads in an Activity. Its public fields are filled from the ad kit's app
 * component: one player per ad kind (three-v, app install, web view, no fill), a logger, a
 * scheduler, the internal action stream, the latest-ad value and the location manager. All of them
 * are set at the start of onCreate.
 */
package com.snap.renbezo.external;

import android.app.Activity;
import android.os.Bundle;

import ad.kit.core.common.ValueSubject;
import ad.kit.media.AdAction;
import ad.kit.media.LatestAd;
import app.ads.location.RenbeZoLocationManager;
import app.renbezo.di.RenbeZoApplication;

import com.snap.renbezo.player.AppInstallAdPlayer;
import com.snap.renbezo.player.NoFillAdPlayer;
import com.snap.renbezo.player.ThreeVAdPlayer;
import com.snap.renbezo.player.WebViewAdPlayer;

import ads.media.AdsLogger;
import ads.media.EventSubject;
import ads.media.Scheduler;

/**
 * The screen full-screen ads are shown on. It takes its players and streams from the ad kit
 * when created.
 */
public class InterstitialAdsActivity extends Activity {
    public ThreeVAdPlayer threeVAdPlayer;
    public AppInstallAdPlayer appInstallAdPlayer;
    public WebViewAdPlayer webviewAdPlayer;
    public NoFillAdPlayer noFillAdPlayer;
    public AdsLogger logger;
    public Scheduler scheduler;
    public EventSubject<AdAction> internalEventSubject;
    public ValueSubject<LatestAd> latestAds;
    public RenbeZoLocationManager renbeZoLocationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so every field is already set when the Activity's own
        // creation and all later lifecycle steps run.
        RenbeZoApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
    }
}
