/*
 * Robolectric tests of VideoViewabilityTracker's four time counters, fed through update() with a
 * visible percentage, a playback position in milliseconds and an audible flag. The readings show
 * how the time up to each position is counted. At least 50 percent counts as viewable, 100 percent
 * also as fully viewable, and 100 percent while audible as fully viewable and audible. A drop
 * below 50 percent or a pause ends the consecutive run, while seeks back and reset behave as
 * shown.
 */
package video.viewability;

import static org.junit.Assert.*;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoViewabilityTrackerTest {

    /**
     * Checks all four counters together, each with its own label so a failure names which reading
     * was wrong.
     */
    private static void assertReadings(VideoViewabilityTracker t, int viewable, int fully, int audible, int maxRun) {
        assertEquals("viewable", viewable, t.getViewableTime());
        assertEquals("fully viewable", fully, t.getFullyViewableTime());
        assertEquals("fully viewable and audible", audible, t.getFullyViewableAudibleTime());
        assertEquals("max consecutive", maxRun, t.getMaxConsecutiveViewableTime());
    }

    @Test
    public void accumulatesViewableTimeFromPositions() {
        VideoViewabilityTracker t = new VideoViewabilityTracker();
        t.update(100f, 1000, true);   // 1000 fully viewable, audible
        t.update(60f, 2500, true);    // 1500 viewable only
        t.update(100f, 3000, false);  // 500 fully viewable, muted
        // Traced: viewable 1000+1500+500 = 3000, fully viewable 1000+500 = 1500, audible 1000, and
        // one unbroken run of 3000, since each update's visibility applies to the span ending at
        // its position.
        assertReadings(t, 3000, 1500, 1000, 3000);

        t.update(49.9f, 4000, true);  // below half: the run ends
        t.update(50f, 4200, true);
        // The 1000 ms at 49.9 percent counts nowhere and ends the run; exactly 50 percent counts,
        // adding 200 viewable and starting a new run of 200, so the maximum stays 3000.
        assertReadings(t, 3200, 1500, 1000, 3000);
    }

    @Test
    public void ignoresBackwardPositionsAndPauseEndsOnlyTheRun() {
        VideoViewabilityTracker t = new VideoViewabilityTracker();
        t.update(100f, 2000, true);
        t.update(100f, 1000, true);   // seek back: nothing counted
        t.update(100f, 2000, true);   // not past the furthest position
        // Only the first update counts, 0 to 2000 at 100 percent and audible; the earlier and the
        // equal position each add nothing.
        assertReadings(t, 2000, 2000, 2000, 2000);

        t.pause();
        t.update(80f, 3000, false);
        // The paused run does not continue: 2000 to 3000 at 80 percent adds 1000 viewable but
        // starts a new run of 1000, so the maximum stays 2000.
        assertReadings(t, 3000, 2000, 2000, 2000);

        t.reset();
        assertReadings(t, 0, 0, 0, 0);
        t.update(80f, 500, false);    // from position 0 again
        // reset clears the counters and the furthest position, so 500 counts from 0 as viewable
        // and as a run of 500.
        assertReadings(t, 500, 0, 0, 500);
    }
}
