/*
 * Checks the UI reached from the bridge. The `showPrivacy` call opens a dialog fragment, and
 * clicking one of its in-text links stacks a second dialog that closes on confirm. Separately, the
 * `WebView` client, after the page has finished loading, hands other links to `NewWebViewActivity`
 * through an intent carrying the URL. `Page.idle` is called after each UI action so that posted
 * work runs before the fragment stack is read.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evdetia.eltedor.R;
import com.evdetia.eltedor.activity.NewWebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import program.PageWebView;
import shell.Page;

/** The privacy dialog from the page, and links the page opens in a new screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class PrivacyAndLinksTest {
    @After
    public void resetBus() throws ReflectiveOperationException {
        Page.resetBus();
    }

    /**
     * The top dialog is the last fragment in the manager's list, cast to `DialogFragment`. When no
     * fragment is attached it returns null.
     */
    private static DialogFragment top(Page page) {
        List<Fragment> fragments = page.activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : (DialogFragment) fragments.get(fragments.size() - 1);
    }

    @Test
    public void showPrivacyOpensTheDialogWhoseLinksOpenTheirPages() {
        Page page = new Page();
        assertEquals(true, page.send("Android", "showPrivacy", "").get("data"));
        Page.idle();
        DialogFragment dialog = top(page);
        TextView title = dialog.getDialog().findViewById(R.id.titleTextView);
        assertEquals("User Agreement and Privacy Policy", title.getText().toString());
        // Back is sent to the dialog itself, and the next check shows that it stays open.
        dialog.getDialog().onBackPressed();
        assertTrue("Back does not close it", dialog.getDialog().isShowing());
        TextView content = dialog.getDialog().findViewById(R.id.contentTextView);
        assertTrue(content.getText().toString(), content.getText().toString().startsWith("Welcome to ElteDor."));

        Spanned text = (Spanned) content.getText();
        // Collects every clickable span in the body text.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        for (ClickableSpan link : links) {
            // Plain `URLSpan`s are skipped so that an in-app link is clicked. The break means only
            // one nested dialog opens.
            if (!(link instanceof android.text.style.URLSpan)) {
                link.onClick(content);
                break;
            }
        }
        Page.idle();
        DialogFragment nested = top(page);
        assertFalse(nested == dialog);
        TextView nestedTitle = nested.getDialog().findViewById(R.id.titleTextView);
        // Either title is accepted, because the test does not fix which non-URL span comes first.
        assertTrue(nestedTitle.getText().toString().equals("User Agreement") || nestedTitle.getText().toString().equals("Privacy Policy"));

        nested.getDialog().findViewById(R.id.tvConfirmed).performClick();
        Page.idle();
        // Confirming the nested dialog removes it and leaves the first dialog on top again.
        assertEquals(dialog, top(page));
    }

    /**
     * A minimal GET request for a main-frame, user-gestured, non-redirect navigation, which is
     * what the client is asked to judge.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void otherLinksOpenInANewScreenOnceThePageLoaded() {
        Page page = new Page();
        WebView webView = page.activity.getWebView();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The page is marked as finished first; the test's premise is that links are only
        // redirected once the page has loaded.
        client.onPageFinished(webView, "http://127.0.0.1:7456/");
        // True means the `WebView` does not load the link itself, and a new screen is started
        // instead.
        boolean overridden = client.shouldOverrideUrlLoading(webView, request("http://127.0.0.1:7456/news"));
        assertTrue(overridden);
        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(NewWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://127.0.0.1:7456/news", intent.getStringExtra("url"));
    }
}
