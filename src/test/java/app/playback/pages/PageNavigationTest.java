/*
 * Builds a two-page image viewer over temporary PNG files, using the application's dependency
 * component. The test drives it with gestures and checks which page is current, each page's media
 * state, and the load-phase events the tracker produces. The tracker's sink is intents::add, so
 * events land in the intents list in the order they are emitted. The component is initialised
 * before each test and reset after it, so no viewer state carries over between tests.
 */
package app.playback.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static program.AdKitExample.navigator;
import static renbezo.playback.AdPlaybackTest.await;
import static renbezo.playback.AdPlaybackTest.image;
import static renbezo.playback.AdPlaybackTest.png;

import android.net.Uri;
import android.os.SystemClock;

import com.snapchat.kit.sdk.playback.api.models.NavigateDirection;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.api.ui.PlayerAction;
import com.snapchat.kit.sdk.playback.core.metrics.PlaySource;
import com.snapchat.kit.sdk.playback.core.metrics.PlaybackLoadPhase;
import com.snapchat.kit.sdk.playback.core.ui.InputGesture;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;

import app.playback.analytics.IntentState;
import app.playback.analytics.PlaybackEventTracker;
import app.playback.analytics.PlaybackIntentEvent;
import app.playback.model.PlaybackPageModel;
import app.renbezo.di.RenbeZoApplication;
import renbezo.playback.AdPlaybackFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PageNavigationTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled by the tracker sink in emission order, so index 0 is the first display or the
     * abandonment.
     */
    private final List<PlaybackIntentEvent> intents = new ArrayList<>();
    private PlaybackPageModel first;
    private PlaybackPageModel second;
    private PlaybackCoreViewer viewer;
    private DirectionalPageController pages;

    @Before
    public void start() throws Exception {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        AdPlaybackFactory factory = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory();
        first = image("first", Uri.fromFile(png(folder.newFile("1.png"))).toString(), null, null);
        second = image("second", Uri.fromFile(png(folder.newFile("2.png"))).toString(), null, null);
        PlaybackEventTracker tracker = new PlaybackEventTracker(intents::add,
                new IntentState(MediaState.UNPREPARED, PlaySource.TAP, SystemClock.elapsedRealtime(), "OPEN"), null, 4, null);
        viewer = factory.getViewer(navigator(first, second), tracker);
        pages = viewer.getController();
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    @Test
    public void pagesPlayNavigateByGesturePauseAndRelease() throws Exception {
        // Before start(), no page has been loaded, so not even the next page is reported.
        assertFalse(pages.hasPageInDirection(NavigateDirection.NEXT));
        viewer.start();
        assertTrue(pages.hasPageInDirection(NavigateDirection.NEXT));
        assertFalse(pages.hasPageInDirection(NavigateDirection.PREVIOUS));
        GestureActionMapper gestures = new GestureActionMapper(pages);
        // On the first page, a left tap maps to nothing, a right tap to the next page, and a
        // vertical swipe up to nothing.
        assertEquals(PlayerAction.NONE, gestures.mapGesture(InputGesture.TAP_LEFT));
        assertEquals(PlayerAction.NAVIGATE_TO_NEXT, gestures.mapGesture(InputGesture.TAP_RIGHT));
        assertEquals(PlayerAction.NONE, gestures.mapGesture(InputGesture.SWIPE_UP));
        // await polls until the condition holds, so the test waits for real playback rather than
        // assuming it started.
        await(() -> pages.currentPageViewController.getMediaState() == MediaState.PLAYING);

        viewer.handleUserNavigationGesture(InputGesture.TAP_RIGHT);
        assertSame(second, pages.currentPageViewController.getPageModel());
        assertSame(first, pages.getPreviousPageViewController().getPageModel());
        // After moving forward, the previous page is kept prepared in READY instead of being
        // released.
        assertEquals(MediaState.READY, pages.getPreviousPageViewController().getMediaState());
        assertEquals(PlayerAction.NAVIGATE_TO_PREVIOUS, gestures.mapGesture(InputGesture.TAP_LEFT));
        await(() -> pages.currentPageViewController.getMediaState() == MediaState.PLAYING);

        // A swipe down closes the viewer and pauses the current page to READY. releaseAll then
        // unprepares the page and removes its child views.
        viewer.handleUserNavigationGesture(InputGesture.SWIPE_DOWN);
        assertTrue(viewer.isClosed());
        assertEquals(MediaState.READY, pages.currentPageViewController.getMediaState());
        pages.releaseAll();
        assertEquals(MediaState.UNPREPARED, pages.currentPageViewController.getMediaState());
        assertEquals(0, pages.currentPageViewController.view.getChildCount());
    }

    @Test
    public void timeToDisplayIsRecordedForFirstAndNextPages() throws Exception {
        viewer.start();
        await(() -> intents.size() == 1);
        assertEquals(PlaybackLoadPhase.INTENT_TO_FIRST_DISPLAYED, intents.get(0).getPlaybackLoadPhase());
        assertEquals("first", intents.get(0).getSnapId());
        // The first display event names page "first" and reports a duration of 3.0 seconds,
        // compared with zero tolerance.
        assertEquals(3.0, intents.get(0).getDurationSeconds(), 0);

        viewer.handleUserNavigationGesture(InputGesture.TAP_RIGHT);
        await(() -> intents.size() == 2);
        assertEquals(PlaybackLoadPhase.INTENT_TO_NEXT_DISPLAYED, intents.get(1).getPlaybackLoadPhase());
        assertEquals(PlaySource.TAP, intents.get(1).getPlaySource());
        // Elapsed time comes from the real clock, so only a non-negative value is asserted.
        assertTrue(intents.get(1).getElapsedMs() >= 0);
    }

    @Test
    public void aFirstPageLeftBeforeItPlaysIsAbandoned() {
        // Pausing before the first page plays yields exactly one event, and it is the abandonment
        // rather than a display; no waiting is needed for it.
        viewer.start();
        viewer.pause();
        assertEquals(1, intents.size());
        assertEquals(PlaybackLoadPhase.INTENT_TO_FIRST_ABANDONED, intents.get(0).getPlaybackLoadPhase());
    }
}
