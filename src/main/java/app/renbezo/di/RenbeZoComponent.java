/*
 * Declares what the ad kit's object graph exposes: the RenbeZo façade, a builder for view and
 * activity injectors, and the shared pieces the façade is built from, such as settings, the
 * session manager, the request API and the media downloader. RenbeZoComponentImpl returns the same
 * stored instance from every getter except getAppComponentBuilder, so callers share state through
 * these objects.
 */
package app.renbezo.di;

import app.ads.config.AdSettings;
import app.ads.network.CertificatePinnerFactory;
import app.ads.network.MediaDownloader;
import app.ads.network.RetryingAdRequestApi;
import app.ads.render.media.RenbeZoMediaSourceFactory;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.core.kit.RenbeZo;

import ad.kit.core.common.ValueSubject;
import ad.kit.media.AdAction;

import ads.media.EventSubject;
import ads.register.RegisterPreferences;
import ads.register.ThirdPartyInfoFactory;
import ads.session.AdSessionManager;

/**
 * The ad kit's object graph for one run: the façade, the builder of injectors and the parts the
 * façade is made of.
 */
public interface RenbeZoComponent {
    RenbeZo getRenbeZo();

    /**
     * Gives a builder of AppComponent injectors; RenbeZoComponentImpl returns a fresh one on each
     * call, but all of them read that component's own players and presenter.
     */
    RenbeZoComponentBuilder getAppComponentBuilder();

    ValueSubject<RenbeZoTweakData> getAdTweakDataSubject();

    EventSubject<AdAction> getAdActionSubject();

    RegisterPreferences getRegisterPreferences();

    AdSettings getAdSettings();

    ThirdPartyInfoFactory getThirdPartyInfoFactory();

    AdSessionManager getAdSessionManager();

    RenbeZoMediaSourceFactory getMediaSourceFactory();

    MediaDownloader getMediaDownloader();

    RetryingAdRequestApi getAdRequestApi();

    CertificatePinnerFactory getCertificatePinnerFactory();

    /** Builds the track reports of shown ads. */
    renbezo.track.AdTrackBuilder getAdTrackBuilder();

    /** Adds the app's ad settings to outgoing track requests. */
    ads.media.RequestModifier getTrackRequestModifier();

    /** Builds the playback views of full-screen ads. */
    renbezo.playback.AdPlaybackFactory getAdPlaybackFactory();
}
