/*
 * A Robolectric shadow for WebView that appends every script passed to evaluateJavascript to
 * SCRIPTS and then keeps the usual shadow behaviour. Callers note the list's size before an action
 * and read what was added after it.
 */
package program;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The page's side of the WebView in a run: it keeps every script the program runs in the page.
 */
@Implements(WebView.class)
public class PageWebView extends ShadowWebView {
    /**
     * Static and never cleared, so it spans the whole run; copy-on-write lets readers take
     * sublists while scripts are still being added.
     */
    public static final List<String> SCRIPTS = new CopyOnWriteArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        SCRIPTS.add(script);
        super.evaluateJavascript(script, callback);
    }
}
