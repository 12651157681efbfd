/*
 * Builds its whole view tree in code: a top bar with a close button and title and address texts, a
 * horizontal progress bar, and a web view that takes the remaining height. show loads a URL and
 * slides the view up from below, and hide slides it down, sets it gone and then calls back. The
 * close button only notifies NavBarCallback, so its owner must call hide. The title, address and
 * progress are shown only as callers set them; the web view does not fill them in.
 */
package app.ads.kit.webpage;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An ad's web page over its playback: a top bar (close button, title, address, progress) and
 * the web view. It slides in when shown and out when hidden.
 */
public final class WebPageView extends LinearLayout {
    /**
     * The same duration is used for sliding in and sliding out.
     */
    private static final long SLIDE_MILLIS = 250;

    private final WebView webView;
    private final TextView titleView;
    private final TextView urlView;
    private final ProgressBar progressBar;
    private final CloseAnimationCallback closeAnimationCallback;

    public WebPageView(Context context, NavBarCallback navBarCallback, CloseAnimationCallback closeAnimationCallback) {
        super(context);
        this.closeAnimationCallback = closeAnimationCallback;
        setOrientation(VERTICAL);
        // Starts gone, so nothing shows until show is called.
        setVisibility(GONE);
        LinearLayout bar = new LinearLayout(context);
        ImageButton close = new ImageButton(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> navBarCallback.onNavBarClosed());
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        urlView = new TextView(context);
        texts.addView(titleView);
        texts.addView(urlView);
        bar.addView(close);
        bar.addView(texts);
        // Horizontal style with a maximum of 100, so setProgress takes a percentage.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        webView = new WebView(context);
        addView(bar);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 makes the web view fill whatever height the bar and the progress
        // bar leave.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public WebView getWebView() {
        return webView;
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public String getUrl() {
        return urlView.getText().toString();
    }

    public int getProgress() {
        return progressBar.getProgress();
    }

    /** Loads the page and slides it in. */
    public void show(String url) {
        webView.loadUrl(url);
        setVisibility(VISIBLE);
        // The view starts one view height below its place. If it has not been laid out yet,
        // getHeight is 0 and the page appears without sliding.
        setTranslationY(getHeight());
        // The close button is signalled only when the slide-in has finished.
        animate().translationY(0).setDuration(SLIDE_MILLIS).withEndAction(closeAnimationCallback::showCloseButton);
    }

    /** Slides the page out, then hides it. */
    public void hide() {
        // The view is set gone and reported only after the slide-out ends, so onCloseAnimationEnd
        // sees it already hidden.
        animate().translationY(getHeight()).setDuration(SLIDE_MILLIS).withEndAction(() -> {
            setVisibility(GONE);
            closeAnimationCallback.onCloseAnimationEnd();
        });
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The bar hides once progress reaches 100 or more; for example, 40 shows it and 100 hides
        // it.
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setUrl(String url) {
        urlView.setText(url);
    }
}
