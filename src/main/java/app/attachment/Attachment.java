/*
 * Base for the launcher's attachments: it keeps the activity and page views handed over by bind()
 * and offers default hooks for subclasses. bind() has to run before attach(), because every getter
 * returns null until then. handleEvent() only forwards to onEvent(), so a subclass that overrides
 * handleEvent itself, as CustomViewAttachment does, never reaches onEvent.
 */
package app.attachment;

import android.app.Activity;
import android.view.Window;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.event.EventArgs;

/**
 * One part of the launcher's behaviour, bound to its activity and page views. The activity starts
 * it with attach(), hands it every bus event and offers it each back press.
 */
public abstract class Attachment {
    private Activity activity;
    private WebView webView;
    private ProgressBar progressBar;
    private LinearLayout loadingFailContent;

    public void bind(Activity activity, WebView webView, ProgressBar progressBar, LinearLayout loadingFailContent) {
        this.activity = activity;
        this.webView = webView;
        this.progressBar = progressBar;
        this.loadingFailContent = loadingFailContent;
    }

    /** Starts the attachment; false when it could not do its part. */
    public boolean attach() {
        return true;
    }

    public void handleEvent(EventArgs args) {
        onEvent(args);
    }

    public void onEvent(EventArgs args) {
    }

    /** True when the attachment consumed the back press. */
    public boolean onBackPressed() {
        return false;
    }

    public Activity getActivity() {
        return activity;
    }

    public Window getWindow() {
        // Null when bind() has not been called or was given no activity.
        return activity != null ? activity.getWindow() : null;
    }

    public WebView getWebView() {
        return webView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public LinearLayout getLoadingFailContent() {
        return loadingFailContent;
    }
}
