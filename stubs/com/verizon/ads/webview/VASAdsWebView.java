// Stand-in for the Verizon Ads SDK's com.verizon.ads.webview.VASAdsWebView (not served by Maven
// Central): the ad's WebView, with the ad view's listener (s) and WebViewErrorClient as its client.
package com.verizon.ads.webview;

import android.content.Context;
import android.webkit.WebView;

import ads.sdk.core.AdError;
import ads.sdk.core.webview.WebViewErrorClient;

public class VASAdsWebView extends WebView {
    /** The ad view's listener. */
    public interface Listener {
        /** The ad was clicked and opened outside. */
        void a(VASAdsWebView view);

        /** The view failed. */
        void b(AdError error);
    }

    public final Listener s;

    public VASAdsWebView(Context context, Listener listener) {
        super(context);
        s = listener;
        setWebViewClient(new WebViewErrorClient());
    }

    /** Runs "javascript:" URLs in this view; returns whether the URL was handled here. */
    public boolean p(String url) {
        if (url != null && url.startsWith("javascript:")) {
            loadUrl(url);
            return true;
        }
        return false;
    }
}
