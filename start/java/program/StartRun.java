/*
 * Starts the program's launcher activity under Robolectric with a paused main looper, then prints
 * the Application, the visible view tree, the WebView's last URL, the analytics reports and the
 * MoPub lifecycle calls. When program.requests names a file, each JSON line becomes one call on
 * the WebView's _ab_ interface. After each call the looper runs, and the code prints the reply,
 * the scripts PageWebView captured since the call, any new reports and any exits ExitTrap
 * recorded. The reported field and the SCRIPTS size taken before a call are the marks that
 * separate new output from old.
 */
package program;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdetia.eltedor.activity.ElteDorActivity;
import com.mopub.common.MoPub;
import com.umeng.analytics.MobclickAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.eltedor.ElteDorApp;

/**
 * The start: the Application from the manifest, the launcher brought to resumed, what the screen
 * shows and the reports sent; then the page's part, each request of the file handed to `_ab_` as
 * the page would, with each reply, each script the program runs in the page and each report it
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRun {
    private final PrintStream out = System.out;
    /**
     * How many reports have already been printed, so printReports shows only the tail added since;
     * it only grows.
     */
    private int reported;

    @Test
    public void run() throws Exception {
        // The cast holds only if the manifest's Application is ElteDorApp, since @Config names no
        // other application.
        ElteDorApp app = (ElteDorApp) RuntimeEnvironment.getApplication();
        out.println("== application: " + app.getClass().getName() + " platform=" + app.getPlatformType());
        ElteDorActivity activity = Robolectric.buildActivity(ElteDorActivity.class).setup().get();
        // In PAUSED mode posted work waits until idled, so this runs what the activity's start
        // posted before the screen is printed.
        idle();
        out.println("== launcher: " + activity.getClass().getName() + " resumed");
        out.println("== screen");
        printViews(activity.getWindow().getDecorView(), "  ");
        WebView webView = activity.getWebView();
        out.println("  WebView url: " + shadowOf(webView).getLastLoadedUrl());
        out.println("== reports sent to analytics");
        printReports("  ");
        out.println("== MoPub lifecycle: " + MoPub.lifecycleCalls());
        playPage(webView);
    }

    private void playPage(WebView webView) throws Exception {
        String file = System.getProperty("program.requests");
        if (file == null) {
            return;
        }
        out.println("== page requests from " + file);
        // Null means no object was added to this WebView under the name _ab_, and then the
        // requests file is not read.
        Object bridge = shadowOf(webView).getJavascriptInterface("_ab_");
        if (bridge == null) {
            out.println("  no page interface _ab_ on the WebView");
            return;
        }
        List<String> lines = Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8);
        // The trap is on only while requests play, and the finally block removes it even if a call
        // throws, so exits outside this loop behave normally.
        ExitTrap.install();
        try {
            for (String line : lines) {
                play(bridge, line);
            }
        } finally {
            ExitTrap.remove();
        }
    }

    private void play(Object bridge, String line) throws Exception {
        {
            if (line.trim().isEmpty()) {
                return;
            }
            JSONObject request = JSON.parseObject(line);
            // A line without "call" goes to sendRequest; the key is removed so the method gets
            // only the rest, e.g. {"call":"postRequest","requestId":"7"} calls postRequest with
            // {"requestId":"7"}.
            String call = request.containsKey("call") ? request.getString("call") : "sendRequest";
            request.remove("call");
            int before = PageWebView.SCRIPTS.size();
            // Every bridge method is looked up as public and taking one String; an unknown name
            // throws NoSuchMethodException and ends the test.
            Method method = bridge.getClass().getMethod(call, String.class);
            out.println("> _ab_." + call + "(" + request.toJSONString() + ")");
            Object reply = method.invoke(bridge, request.toJSONString());
            out.println("  reply: " + reply);
            // Only postRequest waits for a response tied to its requestId; other calls just let
            // the looper run for a short window.
            waitForScripts(before, "postRequest".equals(call) ? request.getString("requestId") : null);
            for (String script : PageWebView.SCRIPTS.subList(before, PageWebView.SCRIPTS.size())) {
                out.println("  page script: " + script);
            }
            printReports("  report sent to analytics: ");
            // Prints and clears the statuses ExitTrap recorded during this line's call and the
            // idling after it.
            for (Integer status : ExitTrap.take()) {
                out.println("  the program asked the process to exit, status " + status);
            }
        }
    }

    /** Prints the reports sent to analytics since the previous print. */
    private void printReports(String prefix) {
        List<MobclickAgent.Sent> sent = MobclickAgent.sent();
        for (MobclickAgent.Sent report : sent.subList(reported, sent.size())) {
            out.println(prefix + report);
        }
        reported = sent.size();
    }

    /** Lets the program run; for an async request, until its response reached the page (5 s at most). */
    private void waitForScripts(int before, String requestId) throws InterruptedException {
        // An async request waits up to 5000 ms, polling every 50 ms; any other call gets a fixed
        // 300 ms window for delayed work to post its scripts.
        long end = System.currentTimeMillis() + (requestId != null ? 5000 : 300);
        while (System.currentTimeMillis() < end) {
            idle();
            if (requestId != null && answered(before, requestId)) {
                // One more idle after the response script, so work that it posted also runs before
                // the output is printed.
                idle();
                return;
            }
            Thread.sleep(50);
        }
    }

    private static boolean answered(int before, String requestId) {
        for (String script : PageWebView.SCRIPTS.subList(before, PageWebView.SCRIPTS.size())) {
            // A match needs this exact text, e.g. id 7 matches a script containing
            // dispatchResponse('7', while a double-quoted id is not seen.
            if (script.contains("dispatchResponse('" + requestId + "'")) {
                return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void printViews(View view, String indent) {
        // Views that are hidden or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for
                // ids with no resource entry, so those views print without a name.
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // a view id without a resource name
            }
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        // A WebView's children are not walked; the page is described by its last URL instead.
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printViews(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
