/*
 * Drives the page bridge through a `Page`, whose `send` returns the parsed JSON reply of a sync
 * call and whose `post` returns the script that answers an async call. Sync replies carry a `code`
 * with `data` or `message`. Async replies are `window['_abr_'].dispatchResponse(id, ok, payload)`
 * scripts. Events emitted from the native side are caught as scripts by the `PageWebView` shadow.
 * Each test builds a fresh `Page`, and the bus is reset after every test.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evdetia.eltedor.utils.EventUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import app.bridge.context.BridgeResult;
import program.PageWebView;
import shell.Page;

/** The page bridge `_ab_`: sync and async calls, events, and the rules of its replies. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class PageBridgeTest {
    /**
     * Runs after every test so that bus state left by one test's `Page` is not seen by the next;
     * the throws clause shows that the reset works by reflection.
     */
    @After
    public void resetBus() throws ReflectiveOperationException {
        Page.resetBus();
    }

    @Test
    public void aSyncCallIsRoutedToItsTargetAndAnswersAsText() {
        Page page = new Page();
        // The empty string stands for "no parameters"; the reply pairs the SUCCESS code with the
        // answer in `data`.
        JSONObject reply = page.send("Android", "getChannel", "");
        assertEquals(BridgeResult.SUCCESS, reply.getIntValue("code"));
        assertEquals("local", reply.getString("data"));
    }

    @Test
    public void unknownTargetsNamesAndBadJsonAnswerErrorsNotThrows() {
        Page page = new Page();
        assertEquals(BridgeResult.FAILURE, page.send("Nowhere", "x", "").getIntValue("code"));
        // A known target with an unknown name answers with a message naming the bad name, for
        // example "Invalid Invoke Name nothing".
        assertEquals("Invalid Invoke Name nothing", page.send("UserInput", "nothing", "").getString("message"));
        assertEquals(BridgeResult.FAILURE, page.send("Android", "nothing", "").getIntValue("code"));
        // A request that cannot be parsed gives ERROR, while a parsed request that cannot be
        // routed gives FAILURE; both come back as reply text and neither throws.
        assertEquals(BridgeResult.ERROR, JSON.parseObject(page.bridge.sendRequest("{not json")).getIntValue("code"));
        assertEquals(false, page.bridge.postRequest("{not json"));
    }

    @Test
    public void anAsyncCallIsAnsweredLaterThroughDispatchResponse() throws Exception {
        Page page = new Page();
        assertEquals("window['_abr_'].dispatchResponse('a1', true, '');", page.post("a1", "Android", "getDeviceIMEI", ""));
        // `save` works through `send` on `LocalStorage` but is refused on the async path, with the
        // same invalid-name message carried as the failure payload.
        String invalid = page.post("a2", "LocalStorage", "save", "");
        assertEquals("window['_abr_'].dispatchResponse('a2', false, 'Invalid Invoke Name save');", invalid);
        // The request inspector pairs each async request with its response.
        long paired = ShadowLog.getLogsForTag("RequestInspect").stream()
                .filter(log -> log.msg.startsWith("inspect response : [a1]") || log.msg.startsWith("inspect response : [a2]")).count();
        // Both responses are counted, so a failed async call is logged just as a successful one
        // is.
        assertEquals(2, paired);
    }

    @Test
    public void eventsReachThePageEscaped() throws Exception {
        new Page();
        // Records the script count first so that `awaitScript` only looks at scripts added after
        // the emit.
        int before = PageWebView.SCRIPTS.size();
        BridgeResult result = EventUtils.INSTANCE.emitEvent("AndroidInterstitial", "it's", Collections.singletonMap("line", "a\nb"));
        assertTrue(result.isSuccess());
        String script = Page.awaitScript(before, "onEvent(");
        assertNotNull(script);
        // Worked escaping: the apostrophe in it's becomes \' inside the single-quoted JS string,
        // and the map becomes JSON with a\nb, whose backslash is doubled again for JS.
        assertEquals("window['_abr_'].onEvent('AndroidInterstitial', 'it\\'s', '{\"line\":\"a\\\\nb\"}');", script);
    }
}
