/*
 * Plays an image ad with a single 3000 ms duration through the interstitial activity's web-view ad
 * player, inside a plain container, and checks how session lifecycle, the in-ad web page and exit
 * events move the page's media state. Setup waits until the page is PLAYING, so every test starts
 * from a playing ad. page() reads the current page controller from the model each time it is
 * called.
 */
package app.player.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static renbezo.playback.AdPlaybackTest.ad;
import static renbezo.playback.AdPlaybackTest.await;
import static renbezo.playback.AdPlaybackTest.owner;
import static renbezo.playback.AdPlaybackTest.png;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.internal.ExitEvents;
import com.snap.renbezo.internal.MediaType;
import com.snap.renbezo.internal.AdType;
import com.snap.renbezo.player.WebViewAdPlayer;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;

import ads.media.AdEntity;
import ads.media.AdMedia;
import ads.media.MediaDurationInfo;
import ads.session.RenbeZoInteraction;
import app.playback.pages.PageViewController;
import app.renbezo.di.RenbeZoApplication;
import renbezo.playback.AdModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayerListenersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private InterstitialAdsActivity activity;
    private FrameLayout container;
    private WebViewAdPlayer player;
    private AdModel model;

    @Before
    public void start() throws Exception {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(InterstitialAdsActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        player = activity.webviewAdPlayer;
        AdEntity entity = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(3000L)), null));
        model = player.play(ad(png(folder.newFile("top.png")), MediaType.IMAGE, AdType.REMOTE_WEBPAGE), entity, container, owner());
        await(() -> page().getMediaState() == MediaState.PLAYING);
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    private PageViewController page() {
        return model.getViewer().getController().currentPageViewController;
    }

    private static void idle() {
        // Advances the paused main clock by 500 ms, so delayed posts run and time measured while
        // the web page is open reaches at least that much.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theSessionLifecycleDrivesPlaybackWhileTheAdViewIsAttached() {
        RenbeZoInteraction interaction = player.getRenbeZoSession().getRenbeZoInteraction();
        // While the ad view is attached there is exactly one lifecycle observer, and stopping the
        // session pauses the page to READY.
        assertEquals(1, interaction.getLifecycleRegistry().getObserverCount());
        player.getRenbeZoSession().stopRenbeZoSession();
        assertEquals(MediaState.READY, page().getMediaState());

        // Replacing the content detaches the container and removes the observer, so resuming the
        // session no longer restarts playback.
        activity.setContentView(new FrameLayout(activity));
        assertEquals(0, interaction.getLifecycleRegistry().getObserverCount());
        player.getRenbeZoSession().resumeRenbeZoSession();
        assertEquals(MediaState.READY, page().getMediaState());
    }

    @Test
    public void theWebPageShowsProgressAndClosesBackToTheAd() {
        // Opening a web page pauses the ad to READY and sets webViewVisible.
        player.openWebPage(container, "about:blank");
        assertTrue(player.webViewVisible);
        assertEquals(MediaState.READY, page().getMediaState());
        // The chrome client passes the progress value straight to the web page view.
        new WebPageChromeClient(player).onProgressChanged(player.webPageView.getWebView(), 40);
        assertEquals(40, player.webPageView.getProgress());
        assertEquals("about:blank", player.webPageView.getUrl());
        idle();
        // The close button becomes visible only after the clock advances.
        assertEquals(View.VISIBLE, player.getCloseButton().getVisibility());

        // The flag is set by hand so the test can see the close path copy it into the tracking
        // parameters and then clear it.
        player.firstWebpageLoaded = true;
        ((ViewGroup) player.webPageView.getChildAt(0)).getChildAt(0).performClick();
        assertFalse(player.firstWebpageLoaded);
        RenbeZoInteraction interaction = player.getRenbeZoSession().getRenbeZoInteraction();
        assertTrue(interaction.getBottomSnapInteraction().getTrackingParameters().firstWebpageLoaded);
        idle();
        assertEquals(View.GONE, player.webPageView.getVisibility());
        assertFalse(player.webViewVisible);
        // At least 500 ms are counted, because the earlier idle advanced the clock while the page
        // was open.
        assertTrue(interaction.getBottomSnapInteraction().getTimeViewedMillis() >= 500);
        assertEquals(View.GONE, player.getCloseButton().getVisibility());
        assertEquals(MediaState.PLAYING, page().getMediaState());
    }

    @Test
    public void aSwipeDownClosesTheAdAndGoingToTheBackgroundOnlyStopsIt() {
        // A BACKGROUND exit only pauses the page to READY and records the exit event, leaving the
        // model in place.
        player.exit(ExitEvents.BACKGROUND);
        assertEquals(MediaState.READY, page().getMediaState());
        assertEquals(ExitEvents.BACKGROUND, player.getRenbeZoSession().getRenbeZoInteraction().getExitEvent());
        // The page is captured first because the swipe-down exit clears adModel, after which
        // page() could no longer reach it.
        PageViewController page = page();
        player.exit(ExitEvents.SWIPE_DOWN);
        assertEquals(MediaState.UNPREPARED, page.getMediaState());
        assertNull(player.adModel);
    }
}
