/*
 * Checks the overlays drawn over a playing page. These are the chrome header that waits for its
 * icon and text, the error overlay whose button retries loading against a local HTTP server, the
 * classifier that decides which errors are permanent, and the sizing produced by the scaling
 * layout factory. show() builds a one-page viewer using the factory's own event listener, makes
 * its container the activity's content, starts it and returns the current page controller. The
 * component is initialised before and reset after each test.
 */
package app.playback.ui.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static program.AdKitExample.navigator;
import static renbezo.playback.AdPlaybackTest.await;
import static renbezo.playback.AdPlaybackTest.image;
import static renbezo.playback.AdPlaybackTest.png;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration.ViewerScale;
import com.snapchat.kit.sdk.playback.core.framework.UnrecoverableMediaError;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;

import app.playback.error.CbcDecrypter;
import app.playback.error.ErrorClassifier;
import app.playback.model.ChromeInfo;
import app.playback.pages.PageViewController;
import app.playback.ui.layout.ScaledLayoutFactory;
import app.renbezo.di.RenbeZoApplication;
import program.LoopbackAdServer;
import renbezo.playback.PlaybackEventListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileNotFoundException;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OverlaysTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;

    @Before
    public void start() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    private PageViewController show(app.playback.model.PlaybackPageModel page) {
        PlaybackEventListener events = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory().eventListener;
        PlaybackCoreViewer viewer = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory().getViewer(navigator(page), events);
        // The container becomes the activity's content before start(), so the page's views are
        // attached when playback begins.
        activity.setContentView(viewer.getContainer());
        viewer.start();
        return viewer.getController().currentPageViewController;
    }

    @Test
    public void chromeShowsIconTitleAndSubtitleOnceAllAreReady() throws Exception {
        String icon = Uri.fromFile(png(folder.newFile("icon.png"))).toString();
        String media = Uri.fromFile(png(folder.newFile("top.png"))).toString();
        PageViewController page = show(image("ad", media, null, new ChromeInfo(icon, "Title", "Subtitle")));
        ChromeViewController chrome = page.mediaController.getChromeViewController();
        // The chrome starts out GONE. It only becomes visible, with its icon showing, once the
        // icon, title and subtitle are all ready.
        assertEquals(View.GONE, chrome.getView().getVisibility());

        await(() -> chrome.getView().getVisibility() == View.VISIBLE && chrome.iconView.getVisibility() == View.VISIBLE);
        assertEquals("Title", chrome.titleView.getText().toString());
        assertEquals("Subtitle", chrome.subtitleView.getText().toString());
        assertTrue(chrome.isPlaying());
    }

    @Test
    public void errorOverlayShowsOnErrorAndItsButtonRetriesUnlessTheErrorIsPermanent() throws Exception {
        try (LoopbackAdServer server = new LoopbackAdServer()) {
            // A 500 answer with an empty body makes the first load fail, which puts the page into
            // ERROR and shows the overlay.
            server.answer("/busy.png", 500, new byte[0]);
            PageViewController page = show(image("ad", server.url("/busy.png"), new CbcDecrypter("AAAAAAAAAAAAAAAAAAAAAA==", "AAAAAAAAAAAAAAAAAAAAAA=="), null));
            MediaErrorViewController overlay = page.mediaController.getErrorOverlay();
            await(() -> page.getMediaState() == MediaState.ERROR);
            assertEquals(View.VISIBLE, overlay.getView().getVisibility());

            // Each retry issues one new request, so after the first click the server has seen two.
            overlay.errorButton.performClick();
            await(() -> server.requests.size() == 2 && page.getMediaState() == MediaState.ERROR);

            // After the switch to 404, one more retry reaches the server. That failure is
            // permanent, so the next click must not issue a request; the 300 ms sleep gives any
            // stray request time to arrive before the count is checked.
            server.answer("/busy.png", 404, new byte[0]);
            overlay.errorButton.performClick();
            await(() -> server.requests.size() == 3 && page.getMediaState() == MediaState.ERROR);
            overlay.errorButton.performClick();
            Thread.sleep(300);
            assertEquals(3, server.requests.size());
        }
    }

    @Test
    public void permanentErrorsAreThoseNoRetryMends() {
        // Permanent errors are unrecoverable media errors, missing files, and IOExceptions whose
        // message carries response 403. A 500 is not permanent, a RuntimeException saying 404 is
        // not either because the type matters, and null is not.
        assertTrue(ErrorClassifier.isPermanentError(new UnrecoverableMediaError("codec")));
        assertTrue(ErrorClassifier.isPermanentError(new FileNotFoundException("gone")));
        assertTrue(ErrorClassifier.isPermanentError(new IOException("HTTP with response 403")));
        assertFalse(ErrorClassifier.isPermanentError(new IOException("HTTP with response 500")));
        assertFalse(ErrorClassifier.isPermanentError(new RuntimeException("404")));
        assertFalse(ErrorClassifier.isPermanentError(null));
    }

    @Test
    public void layoutFitsOrCentreCropsInPixels() {
        // The expected sizes match a 100x50 source in a 200x200 area. Centre-crop scales by the
        // larger ratio, 4, to give 400x200 centred, while the default fit scales by the smaller
        // ratio, 2, to give 200x100.
        FrameLayout.LayoutParams crop = new ScaledLayoutFactory(ViewerScale.CENTER_CROP).computeLayoutParams(100, 50, 200, 200);
        assertEquals(400, crop.width);
        assertEquals(200, crop.height);
        assertEquals(android.view.Gravity.CENTER, crop.gravity);
        FrameLayout.LayoutParams fit = new ScaledLayoutFactory(ViewerScale.DEFAULT).computeLayoutParams(100, 50, 200, 200);
        assertEquals(200, fit.width);
        assertEquals(100, fit.height);
    }
}
