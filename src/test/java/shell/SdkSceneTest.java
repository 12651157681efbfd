/*
 * Robolectric tests of how SDKs are started and fed activity events, all through the EventUtils
 * bus with string-keyed argument maps. The first test uses the shared centre from TestShell.start,
 * runs the ActivityRun scene and asks for Xiaobu's result over the bus. That result reads as
 * finished but not successful until the main looper runs the queued Xiaobu callback, which also
 * fires "CommonSdkEvents.SdkInitialized". The second test builds its own MoPubSdkAdapter,
 * initializes it for every scene, then posts four activity events and checks the order of the
 * calls that reach MoPub.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evdetia.eltedor.sdk.InitializeScene;
import com.evdetia.eltedor.utils.EventUtils;
import com.mopub.common.MoPub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.events.activity.MoPubSdkAdapter;
import app.sdk.center.FullSdkCenter;
import app.sdk.center.params.DefaultSdkParams;
import app.sdk.scene.InitResult;

@RunWith(RobolectricTestRunner.class)

public class SdkSceneTest {

    /**
     * Asks synchronously, through reply(), whether the named SDK is initialized for the
     * ActivityRun scene; the cast assumes the reply's value is an InitResult.
     */
    private static InitResult askInitialized(String name) {
        Map<String, Object> args = new HashMap<>();
        args.put("name", name);
        args.put("scene", InitializeScene.ActivityRun.name());
        return (InitResult) EventUtils.INSTANCE.requestEvent("CommonSdkEvents.IsSdkInitialized", args).reply().getValue();
    }

    @Test
    public void xiaobuPendingResultSettlesWhenItsCallbackComes() {
        // start() builds the centre once per sandbox and runs ApplicationRun, so this test begins
        // from that shared, already started state.
        FullSdkCenter center = TestShell.start();
        // Records each announced sdkName, so the test can tell exactly when Xiaobu's completion is
        // broadcast, not just when its result changes.
        List<Object> initialized = new ArrayList<>();
        EventUtils.INSTANCE.addEventListener("CommonSdkEvents.SdkInitialized", e -> {
            initialized.add(e.get("sdkName"));
            return kotlin.Unit.INSTANCE;
        });
        // The activity scene as the launcher's SDK-init attachment runs it.
        center.getParams().setParam("Common.Activity", Robolectric.buildActivity(Activity.class).setup().get());
        // The activity comes from a fully set-up Robolectric activity, and initialize must report
        // true for the whole scene even while Xiaobu is still pending.
        assertTrue(center.initialize(InitializeScene.ActivityRun));
        InitResult pending = askInitialized("Xiaobu");
        // Finished but not successful, with no SdkInitialized event yet: Xiaobu's callback is
        // still waiting on the main looper.
        assertTrue(pending.isFinished());
        assertFalse(pending.isSuccess());
        assertFalse(initialized.contains("Xiaobu"));

        // Running the main looper's queued tasks delivers Xiaobu's callback; only after this do
        // the same query and the listener both see success.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(askInitialized("Xiaobu").isSuccess());
        assertTrue(initialized.contains("Xiaobu"));
        // MoPub, started in the same activity scene, is expected to report success by now as well.
        assertTrue(askInitialized("MoPub").isSuccess());
    }

    @Test
    public void activityLifecycleIsForwardedToMopub() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultSdkParams params = new DefaultSdkParams();
        params.setParam("Common.Activity", activity);
        MoPubSdkAdapter host = new MoPubSdkAdapter();
        // Every InitializeScene must return true, so the adapter is ready whichever scene a
        // launcher happens to run.
        for (InitializeScene scene : InitializeScene.values()) assertTrue(host.initialize(scene.name(), params));
        // MoPub.lifecycleCalls grows across the whole process; the count taken here lets the
        // assertion look only at calls made by the loop below.
        int before = MoPub.lifecycleCalls().size();
        for (String name : new String[]{"Activity.Started", "Activity.Paused", "Activity.GoBack", "Activity.Destroy"}) {
            Map<String, Object> args = new HashMap<>();
            args.put("activity", activity);
            // The assertion follows with no looper idle, so each posted event has to reach MoPub
            // within postEvent for the test to pass.
            EventUtils.INSTANCE.postEvent(name, args);
        }
        List<String> calls = MoPub.lifecycleCalls();
        // Started, Paused, GoBack and Destroy must map, in posting order, to onStart, onPause,
        // onBackPressed and onDestroy for this activity.
        assertEquals(List.of("onStart Activity", "onPause Activity", "onBackPressed Activity", "onDestroy Activity"),
                calls.subList(before, calls.size()));
    }
}
