/*
 * Robolectric test of the error client that an ad web view installs on itself. The view gets a
 * listener whose two callbacks both append to one shared list, so assertions read events in
 * arrival order. The client is read back from the view's shadow. The tests drive the client
 * through a load error, an external navigation and a lost render process. They also check that
 * plain WebViews and URLs the view handles itself raise no events.
 */
package ads.sdk.core.webview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.verizon.ads.webview.VASAdsWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.core.AdError;
import ads.sdk.core.ModuleRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewErrorClientTest {
    /**
     * JUnit builds a new instance for each test method, so these fields, and the heard list in
     * particular, start fresh in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> heard = new ArrayList<>();
    private final VASAdsWebView view = new VASAdsWebView(app, new VASAdsWebView.Listener() {
        @Override
        public void a(VASAdsWebView v) {
            heard.add(v);
        }

        @Override
        public void b(AdError error) {
            heard.add(error);
        }
    });
    /**
     * The test never sets this client; it is whatever the ad view put on itself when it was
     * constructed.
     */
    private final WebViewClient client = shadowOf(view).getWebViewClient();

    @Test
    public void moduleRegistersAndClientServesTheAdView() {
        // Unregistering first means the registerModule call below is not affected by a module left
        // over from an earlier test in the same process.
        ModuleRegistry.unregisterModule(WebViewBuildConfig.PACKAGE_NAME);
        WebViewModule module = new WebViewModule(app);
        assertTrue(ModuleRegistry.registerModule(module));
        assertSame(module, ModuleRegistry.getModule(WebViewBuildConfig.PACKAGE_NAME));
        assertTrue(module.toString().contains(WebViewBuildConfig.FULL_VERSION));
        assertTrue(client instanceof WebViewErrorClient);

        // The client turns the raw -2 error into an AdError with code -1, and the description
        // keeps the original code, text and failing URL.
        client.onReceivedError(view, -2, "host lookup", "https://ad.test/x");
        AdError error = (AdError) heard.get(0);
        assertEquals(-1, error.getErrorCode());
        assertEquals("WebView error code: -2, description: host lookup, failing url: https://ad.test/x",
                error.getDescription());

        // True means the WebView does not load the URL. Instead an ACTION_VIEW intent for it is
        // started, and the listener's a callback gets the view, which lands at index 1 after the
        // error.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://ad.test/click"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://ad.test/click", opened.getDataString());
        assertSame(view, heard.get(1));

        // Giving the view a parent is what makes the client detach and destroy it below.
        FrameLayout parent = new FrameLayout(app);
        parent.addView(view);
        assertTrue(client.onRenderProcessGone(view, null));
        assertEquals(0, parent.getChildCount());
        assertTrue(shadowOf(view).wasDestroyCalled());
    }

    @Test
    public void urlsTheViewHandlesOrCannotOpenAreNotClicks() {
        // A javascript: URL still returns true, but it is loaded into the view itself and is not
        // opened as an external activity.
        assertTrue(client.shouldOverrideUrlLoading(view, "javascript:void(0)"));
        assertEquals("javascript:void(0)", shadowOf(view).getLastLoadedUrl());
        // An empty URL is claimed as well, yet it is neither loaded nor opened, and no listener
        // event fires.
        assertTrue("never loaded in the view", client.shouldOverrideUrlLoading(view, ""));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(heard.isEmpty());
    }

    @Test
    public void otherWebViewsAreLeftAlone() {
        WebView plain = new WebView(app);
        // The view here is a plain WebView, not the ad view, so the error is ignored and the
        // navigation is left to the WebView.
        client.onReceivedError(plain, -2, "x", "https://ad.test");
        assertFalse(client.shouldOverrideUrlLoading(plain, "https://ad.test"));
        assertTrue(heard.isEmpty());

        // With no parent the client still claims the crash, but the view is not destroyed.
        assertTrue(client.onRenderProcessGone(view, null));
        assertFalse("no parent: kept", shadowOf(view).wasDestroyCalled());
    }
}
