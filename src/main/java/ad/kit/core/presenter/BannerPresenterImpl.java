/*
 * Maps attach and detach onto the session manager: attach opens a banner session for the view and
 * ad and then records an interaction id, and detach stops that session with the exit reason.
 */
package ad.kit.core.presenter;

import android.view.View;

import com.snap.renbezo.internal.ExitEvents;

import ads.media.AdEntity;
import ads.media.AdsLogger;
import ads.session.AdSessionManager;

/**
 * Tracks each banner shown as a banner session.
 */
public final class BannerPresenterImpl implements Presenter {
    private final AdSessionManager sessionManager;
    private final AdsLogger logger = new AdsLogger();

    public BannerPresenterImpl(AdSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void attach(View view, AdEntity ad) {
        sessionManager.newBannerAdSession(view, ad);
        sessionManager.recordBannerInteractionId();
    }

    /**
     * A static accessor for this presenter's own logger; passing a null presenter throws
     * NullPointerException.
     */
    public static AdsLogger getLogger(BannerPresenterImpl presenter) {
        return presenter.logger;
    }

    @Override
    public void detach(ExitEvents exitEvent) {
        sessionManager.stopBannerAdSession(exitEvent);
    }
}
