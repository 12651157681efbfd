/*
 * Checks that the application's static component exists only between initRenbeZo and resetRenbeZo,
 * and that a banner view and the interstitial activity get their fields injected from it. Shared
 * objects are compared by identity, so the test proves that one instance is handed out, not just
 * that an equal one is. The reset after each test keeps a failing test from leaving the component
 * alive for later ones.
 */
package app.renbezo.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.snap.renbezo.external.BannerView;
import com.snap.renbezo.external.InterstitialAdsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RenbeZoApplicationTest {
    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    @Test
    public void startWiresTheComponentAndResetUndoesIt() {
        // Before init, getRenbeZo throws IllegalStateException rather than returning null.
        assertThrows(IllegalStateException.class, RenbeZoApplication::getRenbeZo);
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        RenbeZoComponent component = RenbeZoApplication.getRenbezoComponent();
        assertSame(RenbeZoApplication.getRenbeZo(), RenbeZoApplication.getRenbeZo());

        BannerView banner = new BannerView(RuntimeEnvironment.getApplication());
        assertNotNull(banner.presenter);
        // The banner gets the very subject instance held by the component.
        assertSame(component.getAdTweakDataSubject(), banner.adTweakDataSubject);

        InterstitialAdsActivity activity = Robolectric.buildActivity(InterstitialAdsActivity.class).create().get();
        assertNotNull(activity.threeVAdPlayer);
        assertNotNull(activity.appInstallAdPlayer);
        assertNotNull(activity.webviewAdPlayer);
        assertNotNull(activity.noFillAdPlayer);
        assertNotNull(activity.renbeZoLocationManager);
        assertSame(component.getAdActionSubject(), activity.internalEventSubject);
        // The activity and its player share one logger instance.
        assertSame(activity.logger, activity.threeVAdPlayer.logger);

        RenbeZoApplication.resetRenbeZo();
        // After reset, both getters throw again, just as before init.
        assertThrows(IllegalStateException.class, RenbeZoApplication::getRenbeZo);
        assertThrows(IllegalStateException.class, RenbeZoApplication::getAppComponent);
    }
}
