/*
 * Wraps a launched ElteDorActivity and the Bridge registered on its web view as `_ab_`, so tests
 * can speak for the web page. send makes a synchronous request and parses the reply, and post
 * makes an asynchronous one and waits for the answering script. Answers to async calls are looked
 * for in PageWebView.SCRIPTS, so callers note the list's size before posting and search only what
 * is added after it.
 */
package shell;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdetia.eltedor.activity.ElteDorActivity;

import org.robolectric.Robolectric;

import java.util.LinkedHashMap;
import java.util.Map;

import app.bridge.Bridge;
import program.PageWebView;

/**
 * The web page's side in a test: the launcher started as the program starts it, and requests
 * handed to its `_ab_` interface. Tests using it run with {@code @Config(shadows = PageWebView.class)}.
 */
public final class Page {
    public final ElteDorActivity activity;
    public final Bridge bridge;

    public Page() {
        activity = Robolectric.buildActivity(ElteDorActivity.class).setup().get();
        // Runs the main-looper tasks queued during setup before the JavaScript interface is looked
        // up.
        idle();
        bridge = (Bridge) shadowOf(activity.getWebView()).getJavascriptInterface("_ab_");
    }

    /**
     * The bus is process-wide: a test method's application and launcher stay registered on it.
     * Called after each test method, so the next one starts with only its own.
     */
    public static void resetBus() throws ReflectiveOperationException {
        // Both fields are static, hence get(null), and both are cleared so no registration
        // outlives its test.
        for (String name : new String[]{"handlers", "listeners"}) {
            java.lang.reflect.Field field = app.event.EventBus.class.getDeclaredField(name);
            field.setAccessible(true);
            ((java.util.Collection<?>) field.get(null)).clear();
        }
    }

    public static void idle() {
        // Runs every task queued on the main looper, which is where replies and page scripts are
        // produced.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String request(String id, String target, String invokeName, Object parameters) {
        // A LinkedHashMap keeps the keys in this order in the JSON.
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("requestId", id);
        request.put("target", target);
        request.put("invokeName", invokeName);
        // Null parameters become an empty string, so the key is always present.
        request.put("parameters", parameters == null ? "" : parameters);
        return JSON.toJSONString(request);
    }

    /** A sync call; its reply as JSON. */
    public JSONObject send(String target, String invokeName, Object parameters) {
        // Sync calls all use the fixed request id "s".
        return JSON.parseObject(bridge.sendRequest(request("s", target, invokeName, parameters)));
    }

    /** An async call; the page script that answers it (waits up to 20 s), or null. */
    public String post(String id, String target, String invokeName, Object parameters) throws InterruptedException {
        // Only scripts added after this index can be the reply to this request.
        int before = PageWebView.SCRIPTS.size();
        // If the bridge refuses the request, no reply is awaited.
        if (!bridge.postRequest(request(id, target, invokeName, parameters))) {
            return null;
        }
        // Matched by the dispatchResponse call carrying this request's id; the whole script is
        // returned.
        return awaitScript(before, "dispatchResponse('" + id + "'");
    }

    /** The first page script since index `before` that contains `part` (waits up to 20 s), or null. */
    public static String awaitScript(int before, String part) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Each pass idles the looper, then rescans everything since `before`, pausing 20 ms
            // between passes until the deadline.
            for (String script : PageWebView.SCRIPTS.subList(before, PageWebView.SCRIPTS.size())) {
                if (script.contains(part)) return script;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
