/*
 * Checks that activation reports go out once, on their day, and that the day arithmetic counts
 * calendar-day boundaries rather than 24-hour spans. startApp writes an install time backdated by
 * whole days into the "install_days" preferences. It then runs InstallDaysHandler as the SDK
 * centre would for the ApplicationRun scene. TestShell collects the events that were sent.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evdetia.eltedor.sdk.InitializeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.events.install.InstallDaysHandler;
import app.events.install.InstallDaysTracker;
import app.sdk.center.params.DefaultSdkParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallDaysTest {

    /** One start of the program on a day, as the SDK centre runs InstallDays. */
    private static void startApp(long installedDaysAgo) {
        Application app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, so the handler run right after sees
        // the new install time.
        app.getSharedPreferences("install_days", Context.MODE_PRIVATE).edit()
                .putLong("install_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(installedDaysAgo))
                .apply();
        DefaultSdkParams params = new DefaultSdkParams();
        params.setParam("Common.Context", app);
        // The handler receives the application through the "Common.Context" parameter and must
        // report success.
        assertTrue(new InstallDaysHandler().initialize(InitializeScene.ApplicationRun.name(), params));
    }

    @Test
    public void activationReportsGoOutOnTheirDayOnce() {
        TestShell.start();
        startApp(1);
        assertEquals(1, TestShell.sentEvents().size());
        assertTrue(TestShell.sentEvents().containsKey("next_day_activate"));
        // Restarting TestShell empties sentEvents, so the empty result shows the second start on
        // day 1 sends nothing again.
        TestShell.start();
        startApp(1);
        assertTrue(TestShell.sentEvents().isEmpty());

        // Day 3 has no report of its own. Day 7 sends one, and sentEvents still holds only reports
        // made since the last start.
        startApp(3);
        assertTrue(TestShell.sentEvents().isEmpty());
        startApp(7);
        assertEquals(1, TestShell.sentEvents().size());
        assertTrue(TestShell.sentEvents().containsKey("7_days_activate"));
    }

    @Test
    public void dayArithmeticCountsCalendarDays() {
        Calendar late = Calendar.getInstance();
        // 23:30 to 00:15 the next day is only 45 minutes, yet it counts as one day because a date
        // boundary is crossed.
        late.set(2026, Calendar.MARCH, 28, 23, 30);
        Calendar early = (Calendar) late.clone();
        early.set(2026, Calendar.MARCH, 29, 0, 15);
        assertEquals(1, InstallDaysTracker.Companion.daysBetween(late.getTimeInMillis(), early.getTimeInMillis()));
        // One hour later on the same date counts as zero days.
        assertEquals(0, InstallDaysTracker.Companion.daysBetween(early.getTimeInMillis(), early.getTimeInMillis() + 3_600_000L));
        // Moving the later time to six days on gives seven calendar days from the first.
        early.add(Calendar.DAY_OF_MONTH, 6);
        assertEquals(7, InstallDaysTracker.Companion.daysBetween(late.getTimeInMillis(), early.getTimeInMillis()));
        // With the arguments reversed the result must not be positive.
        assertFalse(InstallDaysTracker.Companion.daysBetween(early.getTimeInMillis(), late.getTimeInMillis()) > 0);
    }
}
