/*
 * Mirrors a WebView's loading state into the player's WebPageView: on each progress change it
 * forwards the progress, the page title and the URL, reading the player's webPageView field again
 * before each update.
 */
package app.player.listeners;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ads.kit.webpage.WebPageView;

import com.snap.renbezo.player.WebViewAdPlayer;

public final class WebPageChromeClient extends WebChromeClient {
    public final WebViewAdPlayer player;

    public WebPageChromeClient(WebViewAdPlayer player) {
        this.player = player;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        WebPageView webPageView = this.player.webPageView;
        if (webPageView != null) {
            webPageView.setProgress(newProgress);
        }
        // Reading the field again means each update goes to whatever view the player holds at that
        // moment.
        webPageView = this.player.webPageView;
        if (webPageView != null) {
            String title = view.getTitle();
            // A missing title or URL is passed on as an empty string, never as null.
            if (title == null) {
                title = "";
            }
            webPageView.setTitle(title);
        }
        webPageView = this.player.webPageView;
        if (webPageView != null) {
            String url = view.getUrl();
            if (url == null) {
                url = "";
            }
            webPageView.setUrl(url);
        }
    }
}
