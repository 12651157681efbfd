/*
 * Holds compile-time constants that describe the WebView component's build, with debugging turned
 * off. Its FULL_VERSION string matches the version that WebViewModule reports.
 */
package ads.sdk.core.webview;

public final class WebViewBuildConfig {
    public static final String PACKAGE_NAME = "com.verizon.ads.webview";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String FULL_VERSION = "1.8.0-7aa8620";
}
