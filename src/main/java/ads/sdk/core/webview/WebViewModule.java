/*
 * Describes the WebView component to BaseAdapter through fixed identity values and no info links.
 * It reports itself as always enabled and registers nothing.
 */
package ads.sdk.core.webview;

import android.content.Context;

import ads.sdk.core.BaseAdapter;

import java.net.URI;
import java.net.URL;

/**
 * Module descriptor for the WebView component.
 */
public class WebViewModule extends BaseAdapter {
    private static final String MODULE_ID = "com.verizon.ads.webview";
    private static final String MODULE_NAME = "WebView";
    private static final String MODULE_VERSION = "1.8.0-7aa8620";
    private static final String MODULE_PUBLISHER = "Verizon";
    /**
     * No info URI or URL exists for this module, so BaseAdapter receives null for both.
     */
    private static final URI INFO_URI = null;
    private static final URL INFO_URL = null;
    private static final int MODULE_TYPE = 1;

    public WebViewModule(final Context context) {
        super(context, MODULE_ID, MODULE_NAME, MODULE_VERSION, MODULE_PUBLISHER,
                INFO_URI, INFO_URL, MODULE_TYPE);
    }

    @Override
    public boolean isEnabled() {
        // No condition is checked; the module is always enabled.
        return true;
    }

    @Override
    public void registerFactories() {}

    /**
     * The module holds no state, so unloading needs no cleanup.
     */
    @Override
    public void onUnload() {}
}
