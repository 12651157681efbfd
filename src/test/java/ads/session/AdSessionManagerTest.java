/*
 * Tests the ad session manager taken from the app's dependency graph. initRenbeZo builds the graph
 * before each test, and resetRenbeZo tears it down afterwards, so no session carries over between
 * tests. One full-screen session runs through new, stop, resume, flush and clear, with checks on
 * the interaction id, lifecycle state and per-top-snap records. A banner session checks that
 * first-interaction tracking counts once per record and starts over after a resume.
 */
package ads.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import ads.media.AdEntity;
import ads.media.AdMedia;
import ads.media.MediaDurationInfo;
import ads.media.TopSnapInteraction;
import app.renbezo.di.RenbeZoApplication;
import com.snap.renbezo.internal.ExitEvents;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSessionManagerTest {
    /**
     * The single 2500 ms duration resurfaces as the first top snap record's media duration. The
     * null render data is never needed by these tests.
     */
    private final AdEntity ad = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(2500L)), null));
    private AdSessionManager sessions;

    @Before
    public void start() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        sessions = RenbeZoApplication.getRenbezoComponent().getAdSessionManager();
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    /**
     * The owner's own registry is never moved. The RESUMED and CREATED states checked below come
     * from the interaction's separate registry.
     */
    private static LifecycleOwner owner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    @Test
    public void adSessionRunsFromNewThroughResumeToStop() {
        assertNull(sessions.getRenbeZoInteraction());
        sessions.newAdSession(owner(), null, ad, new FrameLayout(RuntimeEnvironment.getApplication()));
        RenbeZoInteraction interaction = sessions.getRenbeZoInteraction();
        // The id starts at 0, and each recordRenbeZoInteractionId call raises it by one, giving 1
        // here.
        assertEquals(0, interaction.getInteractionId());
        assertEquals(Lifecycle.State.RESUMED, interaction.getLifecycleRegistry().getCurrentState());
        assertEquals(2500L, interaction.getTopSnapInteractions().get(0).getMediaDurationMillis());
        sessions.recordRenbeZoInteractionId();
        assertEquals(1, interaction.getInteractionId());

        // The exit event is set before stopping. After the stop it appears on the current top snap
        // record, and the lifecycle has dropped from RESUMED to CREATED.
        sessions.updateExitEvents(ExitEvents.BACKGROUND);
        sessions.stopRenbeZoSession();
        assertEquals(Lifecycle.State.CREATED, interaction.getLifecycleRegistry().getCurrentState());
        assertEquals(ExitEvents.BACKGROUND, interaction.getTopSnapInteractions().get(0).getExitEvent());

        // Resuming appends a second top snap record and clears the interaction's exit event. The
        // flush then gives that new record an interaction count of 1.
        sessions.resumeRenbeZoSession();
        assertEquals(2, interaction.getTopSnapInteractions().size());
        assertNull(interaction.getExitEvent());
        sessions.flushRenbeZoTracking();
        assertEquals(1, interaction.getTopSnapInteractions().get(1).getInteractionCount());
        // Clearing exit events empties the whole record list, not just the events.
        sessions.clearRenbeZoExitEvents();
        assertTrue(interaction.getTopSnapInteractions().isEmpty());
    }

    @Test
    public void bannerStopReportsTheNewExitEventAndFirstInteractionCountsOnce() {
        View view = new View(RuntimeEnvironment.getApplication());
        sessions.newBannerAdSession(view, ad);
        BannerInteraction banner = sessions.getBannerInteraction();
        assertSame(view, banner.getView());
        // This is called twice, but the first-interaction count stays at 1 for the same record.
        sessions.trackBannerFirstInteraction();
        sessions.trackBannerFirstInteraction();
        TopSnapInteraction topSnap = banner.getTopSnapInteractions().get(0);
        assertEquals(1, topSnap.getInteractionCount());

        // The exit event passed to stop is written onto the existing record, and the banner is
        // marked ended.
        sessions.stopBannerAdSession(ExitEvents.SWIPE_DOWN);
        assertTrue(banner.isEnded());
        assertEquals(ExitEvents.SWIPE_DOWN, topSnap.getExitEvent());

        // Resuming replaces the list with one new record object, so first-interaction tracking can
        // count again, from 0 to 1.
        sessions.resumeBannerSession();
        assertEquals(1, banner.getTopSnapInteractions().size());
        assertFalse(banner.getTopSnapInteractions().get(0) == topSnap);
        sessions.trackBannerFirstInteraction();
        assertEquals(1, banner.getTopSnapInteractions().get(0).getInteractionCount());
    }
}
