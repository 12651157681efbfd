/*
 * Handles WebView callbacks for ad web views. A load error becomes an AdError that is passed to
 * the view's s member. A URL load goes first to the view's own p check and then to UrlHandler. A
 * crashed renderer's view is detached and destroyed. Other view types get default URL loading and
 * no error reporting.
 */
package ads.sdk.core.webview;

import android.os.Build;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.verizon.ads.webview.VASAdsWebView;

import ads.sdk.core.AdError;
import ads.sdk.core.support.utils.UrlHandler;

/**
 * WebViewClient for a VASAdsWebView that reports load errors, handles URL loading
 * and recovers from render process crashes.
 */
public class WebViewErrorClient extends WebViewClient {
    private static final String TAG = WebViewErrorClient.class.getSimpleName();
    /**
     * Used as the AdError code. The WebView's own errorCode appears only in the message text, so
     * code -2 shows up as "WebView error code: -2".
     */
    private static final int NO_ERROR_CODE = -1;

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (view instanceof VASAdsWebView) {
            VASAdsWebView webView = (VASAdsWebView) view;

            String errorString = "WebView error code: %d, description: %s, failing url: %s";
            AdError error = new AdError(TAG,
                    String.format(errorString, errorCode, description, failingUrl),
                    NO_ERROR_CODE);
            // The built error is handed to the view's s member through b.
            webView.s.b(error);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (view instanceof VASAdsWebView) {
            VASAdsWebView asWebView = (VASAdsWebView) view;
            // If the view's p check accepts the URL, the URL counts as handled, and neither
            // UrlHandler nor s is called.
            if (asWebView.p(url)) {
                return true;
            }

            // The s.a notification with this view is sent only when UrlHandler reports that it
            // opened the URL.
            if (UrlHandler.openUrl(view.getContext(), url)) {
                asWebView.s.a(asWebView);
            }
        } else {
            // Returning false lets the WebView load the URL itself, as it normally would.
            return false;
        }
        // This is reached for ad views even when UrlHandler could not open the URL, so such views
        // never navigate in place.
        return true;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean onRenderProcessGone(@Nullable final WebView view, @Nullable final RenderProcessGoneDetail detail) {
        super.onRenderProcessGone(view, detail);

        // With no view there is nothing to clean up, but true is still returned so that the system
        // does not end the app process.
        if (view == null) {
            return true;
        }

        // Remove and destroy the WebView
        ViewParent parent = view.getParent();
        // A view without a ViewGroup parent is neither removed nor destroyed; the crash is only
        // reported as handled.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
            view.destroy();
        }

        // Returning true tells the system the crash was handled, so the app keeps running. A
        // destroyed view must not be used again.
        return true;
    }
}
