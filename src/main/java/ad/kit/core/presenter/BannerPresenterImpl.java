package ad.kit.core.presenter;

import android.view.View;

import com.snap.renbezo.internal.ExitEvents;

import ads.media.AdEntity;
import ads.session.AdSessionManager;

/**
 * Tracks each banner shown as a banner session.
 */
public final class BannerPresenterImpl implements Presenter {
    private final AdSessionManager sessionManager;

    public BannerPresenterImpl(AdSessionManager sessionManager) {
        this.sessionManager = sessionManager;
    }

    @Override
    public void attach(View view, AdEntity ad) {
        sessionManager.newBannerAdSession(view, ad);
        sessionManager.recordBannerInteractionId();
    }

    @Override
    public void detach(ExitEvents exitEvent) {
        sessionManager.stopBannerAdSession(exitEvent);
    }
}
