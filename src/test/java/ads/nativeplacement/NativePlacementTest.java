/*
 * Drives native ad loading end to end under Robolectric. A NativePlacementAdapter is registered as
 * a module and a JSON ad is served for placement p1. NativeAdFactory then reports to a listener
 * that stores either the session or the error, and loadRoot relies on load calling that listener
 * before it returns. The container built from the ad's JSON is walked as a tree of components,
 * covering caching, release, session destruction and a container with no session.
 */
package ads.nativeplacement;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.verizon.ads.VASAds;
import com.verizon.ads.nativeplacement.JsonNativeAdapter;
import com.verizon.ads.nativeplacement.NativeAdFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.HashSet;

import ads.AdComponent;
import ads.sdk.core.AdError;
import ads.sdk.core.ModuleRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativePlacementTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private NativeAdSession loaded;
    private AdError failed;
    /**
     * Load results land in loaded or failed; each test reads whichever one its path should set.
     */
    private final NativeAdFactory.h_2 listener = new NativeAdFactory.h_2() {
        @Override
        public void onLoaded(NativeAdFactory factory, NativeAdSession session) {
            loaded = session;
        }

        @Override
        public void onError(NativeAdFactory factory, AdError error) {
            failed = error;
        }
    };

    @Before
    public void setUp() throws Exception {
        // Registration must succeed, or no adapter could build the placement.
        assertTrue(ModuleRegistry.registerModule(new NativePlacementAdapter(context)));
        // The served JSON has title text at the top level and a nested media container holding a
        // video URL.
        VASAds.serveAd("p1", new JSONObject("{\"components\":{\"title\":{\"text\":\"Hi\"},"
                + "\"media\":{\"components\":{\"video\":{\"url\":\"v.mp4\"}}}}}"));
    }

    @After
    public void tearDown() {
        // Unregistered after every test so the module does not carry into the next one.
        ModuleRegistry.unregisterModule(NativePlacementInfo.PACKAGE_NAME);
    }

    private NativeAdContainer loadRoot() {
        new NativeAdFactory(context, "p1").load(listener);
        // Checked right after load, so load must have called the listener before returning.
        assertNotNull(loaded);
        // The ad's adapter is the NativePlacement, which owns the root container.
        return ((NativePlacement) loaded.getAd().getAdapter()).getContainer();
    }

    @Test
    public void loadsNativeAdThroughTheRegisteredPlugin() {
        NativeAdContainer root = loadRoot();
        assertSame(loaded, root.getSession());
        assertNull(failed);

        new NativeAdFactory(context, "none").load(listener);
        // A placement with nothing served gives NO_FILL.
        assertEquals(VASAds.NO_FILL, failed.getErrorCode());

        ModuleRegistry.unregisterModule(NativePlacementInfo.PACKAGE_NAME);
        // With the module gone, the same placement gives NO_ADAPTER.
        new NativeAdFactory(context, "p1").load(listener);
        assertEquals(VASAds.NO_ADAPTER, failed.getErrorCode());
    }

    @Test
    public void prefetchedAdIsCachedAndOnlyFailuresReported() throws Exception {
        NativeAdFactory factory = new NativeAdFactory(context, "p1");
        factory.prefetch(listener);
        // Prefetch caches the ad without calling onLoaded.
        assertNull(loaded);
        // Clears the served ad, so the next load can only be filled from the prefetch cache.
        VASAds.serveAd("p1", null);
        factory.load(listener);
        assertNotNull("the prefetched ad", loaded);

        factory.prefetch(listener);
        // Nothing is left to serve, so this prefetch fails and, unlike a success, reports it.
        assertEquals(VASAds.NO_FILL, failed.getErrorCode());
    }

    @Test
    public void componentTreeOverThePlacementJson() {
        NativeAdContainer root = loadRoot();
        // Names are the keys of the top-level components object.
        assertEquals(new HashSet<>(Arrays.asList("title", "media")), root.getAvailableNames());
        assertTrue(root.getJson().has("components"));

        JsonNativeAdapter.JsonComponent title = (JsonNativeAdapter.JsonComponent) root.getComponent("title");
        assertEquals("Hi", title.json.optString("text"));
        // A second lookup returns the cached component instead of building a new one.
        assertSame(title, root.getComponent("title"));
        assertNull(root.getComponent("missing"));

        NativeAdContainer media = (NativeAdContainer) root.getComponent("media");
        assertSame(root, media.getParent());
        assertSame(loaded, media.getSession());
        assertEquals(new HashSet<>(Arrays.asList("video")), media.getAvailableNames());
        AdComponent video = media.getComponent("video");
        assertEquals("v.mp4", media.getComponentJson("video").optString("url"));

        // Release clears the JSON of every component created so far, nested ones included, and
        // drops the cache.
        root.release();
        assertNull("released", title.json);
        assertNull("released down the tree", ((JsonNativeAdapter.JsonComponent) video).json);
        // After release the lookup builds a new component.
        assertNotSame(title, root.getComponent("title"));
    }

    @Test
    public void destroyedSessionCreatesNothingButKeepsWhatWasCreated() {
        NativeAdContainer root = loadRoot();
        AdComponent title = root.getComponent("title");
        // After destroy, components already created are still returned, but new ones are not built
        // and no names are offered.
        loaded.destroy();
        assertSame(title, root.getComponent("title"));
        assertNull(root.getComponent("media"));
        assertTrue(root.getAvailableNames().isEmpty());
    }

    @Test
    public void containerWithoutSessionHasNoAdapter() {
        // Built with no session and no parent, so every lookup comes back empty.
        NativeAdContainer orphan = new NativeAdContainer(null, null);
        assertNull(orphan.getParent());
        assertNull(orphan.getComponent("title"));
        assertNull(orphan.getJson());
        assertTrue(orphan.getAvailableNames().isEmpty());
    }
}
