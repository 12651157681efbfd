package ad.kit.core.presenter;

import android.view.View;

import com.snap.renbezo.internal.ExitEvents;

import ads.media.AdEntity;

/**
 * Shows banner ads in a view.
 */
public interface Presenter {
    /** The view starts showing the ad. */
    void attach(View view, AdEntity ad);

    /** The view stops showing its ad, for the given reason. */
    void detach(ExitEvents exitEvent);
}
