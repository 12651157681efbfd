/*
 * Runs under the hdpi qualifier, whose density is 1.5. findActivity unwraps two ContextWrapper
 * layers to reach the Activity, and returns null for the Application. For 3 dp, 3 × 1.5 = 4.5,
 * which dpToPx reports as 5 and dpToPxWithPadding with false reports as 4.
 */
package app.ads.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class, qualifiers = "hdpi")
public class DisplayUtilsTest {
    @Test
    public void findsTheActivityBehindWrappersAndConvertsDp() {
        DisplayUtils utils = DisplayUtilsHolder.displayUtils;
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        assertSame(activity, utils.findActivity(new ContextWrapper(new ContextWrapper(activity))));
        assertNull(utils.findActivity(RuntimeEnvironment.getApplication()));
        assertEquals(5, utils.dpToPx(3f, activity));
        assertEquals(4, utils.dpToPxWithPadding(3f, activity, false));
    }
}
