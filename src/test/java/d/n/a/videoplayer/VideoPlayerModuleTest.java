/*
 * Checks module registration in `ModuleRegistry`. The real `VideoPlayerModule` must register under
 * `PlayerBuildConfig.PACKAGE_NAME` and install its `video/player-v2` factory. A recording `Probe`
 * adapter shows the registry's rules: disabled modules are refused with no steps run, a repeated
 * register or unregister has no further effect, and an enabled module goes through prepare, then
 * register, then unload.
 */
package d.n.a.videoplayer;

import static org.junit.Assert.*;

import android.app.Application;

import com.verizon.ads.videoplayer.VerizonVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.core.BaseAdapter;
import ads.sdk.core.ModuleRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerModuleTest {

    @Test
    public void registersThePlayerFactory() {
        // Unregisters first so that the call below performs a fresh registration, whatever an
        // earlier test left behind.
        ModuleRegistry.unregisterModule(PlayerBuildConfig.PACKAGE_NAME);
        VideoPlayerModule module = new VideoPlayerModule(RuntimeEnvironment.getApplication());
        assertTrue(ModuleRegistry.registerModule(module));
        assertSame(module, ModuleRegistry.getModule(PlayerBuildConfig.PACKAGE_NAME));
        assertTrue(ModuleRegistry.getFactory("video/player-v2") instanceof VerizonVideoPlayer.b_2);
        // The module's text form includes the full version string.
        assertTrue(module.toString().contains(PlayerBuildConfig.FULL_VERSION));
    }

    /** A module that records the steps the registry takes. */
    private static final class Probe extends BaseAdapter {
        final List<String> steps = new ArrayList<>();
        final boolean enabled;

        Probe(String id, boolean enabled) {
            super(null, id, "Probe", "1", "test", null, null, 1);
            this.enabled = enabled;
        }

        @Override
        public boolean isEnabled() {
            // The registry consults this flag before taking any step.
            return enabled;
        }

        @Override
        public void prepare() {
            steps.add("prepare");
        }

        @Override
        public void registerFactories() {
            steps.add("register");
        }

        @Override
        public void onUnload() {
            steps.add("unload");
        }
    }

    @Test
    public void registryLoadsEnabledModulesOnceAndUnloadsThem() {
        Probe disabled = new Probe("probe.off", false);
        // Refused without any step being recorded, and never stored.
        assertFalse(ModuleRegistry.registerModule(disabled));
        assertNull(ModuleRegistry.getModule("probe.off"));
        assertTrue(disabled.steps.isEmpty());

        Probe probe = new Probe("probe.on", true);
        assertTrue(ModuleRegistry.registerModule(probe));
        // A second register still returns true, but the step list shows that prepare and register
        // ran only once.
        assertTrue(ModuleRegistry.registerModule(probe));
        ModuleRegistry.unregisterModule("probe.on");
        // The second unregister does nothing, so unload is recorded once.
        ModuleRegistry.unregisterModule("probe.on");
        assertNull(ModuleRegistry.getModule("probe.on"));
        assertEquals(List.of("prepare", "register", "unload"), probe.steps);
    }
}
