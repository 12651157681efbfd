/*
 * Robolectric launch tests that use PageWebView as the WebView shadow. Building a Page starts the
 * app and its activity, and the tests then read the WebView's last loaded URL and the events
 * MobclickAgent recorded. One test switches the manifest's workflow type to Resource, so a bundled
 * h5 package is installed and loaded from a file URL. The other checks the default loopback URL
 * and how the WebViewClient swaps the progress bar and the WebView. The bus is reset after each
 * test, so listeners never carry over.
 */
package shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evdetia.eltedor.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.eltedor.ElteDorApp;
import app.eltedor.XbApkWzApp;
import program.PageWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class StartTest {
    @After
    public void resetBus() throws ReflectiveOperationException {
        Page.resetBus();
    }

    @Test
    public void resourceModeInstallsTheBuiltInPackageAndLoadsIt() throws Exception {
        ElteDorApp app = ElteDorApp.instance;
        // The package's meta-data is edited before the Page is built, so the launch reads
        // workflow.type as Resource.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("workflow.type", "Resource");
        Page page = new Page();
        String url = shadowOf(page.activity.getWebView()).getLastLoadedUrl();
        // A file URL ending in the built-in package's versions/1.0.0/index.html; the URL is passed
        // as the failure message so a mismatch shows what actually loaded.
        assertTrue(url, url.startsWith("file://") && url.endsWith("/h5/versions/1.0.0/index.html"));
        // A successful h5 install and load is confirmed through the report sent to MobclickAgent.
        assertTrue(MobclickAgent.sent().toString().contains("an_h5_init_success"));
    }

    @Test
    public void theProgramStartsAndLoadsTheConfiguredPage() {
        Page page = new Page();
        assertTrue(ElteDorApp.instance instanceof XbApkWzApp);
        String sent = MobclickAgent.sent().toString();
        // Recorded events print as a name followed by their argument map, so these substrings
        // match the launch report with sdkInit=1 and the SDK-init report with success=1.
        assertTrue(sent, sent.contains("an_app_launch {sdkInit=1}"));
        assertTrue(sent, sent.contains("an_ac_init_sdk {success=1}"));

        WebView webView = page.activity.getWebView();
        // Without Resource mode, the page loaded is the configured loopback address on port 7456.
        assertEquals("http://127.0.0.1:7456/", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(page.bridge);

        WebViewClient client = shadowOf(webView).getWebViewClient();
        View progress = page.activity.findViewById(R.id.bottom_progress_bar);
        // The client's callbacks are called directly: onPageStarted shows the bottom progress bar
        // and hides the WebView, and onPageFinished swaps them back while the loading-fail view
        // stays gone.
        client.onPageStarted(webView, "http://127.0.0.1:7456/", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());
        client.onPageFinished(webView, "http://127.0.0.1:7456/");
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, page.activity.findViewById(R.id.loading_fail_content).getVisibility());
    }
}
