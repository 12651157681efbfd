/*
 * Covers the bridge targets other than `Android`: `LocalStorage` round trips, `HttpClient` calls
 * against a loopback server, `Report` and bus events reaching the `MobclickAgent` recorder,
 * `Binding` answers and failures, and the `Activities` organic switch. Every test builds its own
 * `Page`. The recorder is cleared before counting, and the bus is reset afterwards. Async calls
 * are checked through the exact `dispatchResponse` script that `post` returns.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.appsflyer.AppsFlyerLib;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.login.AccountSdk;
import app.event.EventArgs;
import app.event.EventBus;
import program.PageWebView;
import shell.Page;

/** The page's other targets: storage, HTTP, reports, account binding and the organic switch. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class PageContextsTest {
    @After
    public void resetBus() throws ReflectiveOperationException {
        Page.resetBus();
    }

    /**
     * Builds the key/value map the storage calls take. `load` and `delete` pass a null value
     * because only the key matters to them.
     */
    private static Map<String, String> params(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("value", value);
        return params;
    }

    @Test
    public void localStorageSavesLoadsAndDeletes() {
        Page page = new Page();
        page.send("LocalStorage", "save", params("level", "3"));
        assertEquals("3", page.send("LocalStorage", "load", params("level", null)).getString("data"));
        page.send("LocalStorage", "delete", params("level", null));
        // After `delete`, `load` gives a reply with no `data` at all, not an empty string.
        assertNull(page.send("LocalStorage", "load", params("level", null)).get("data"));
    }

    @Test
    public void httpRequestsReachTheServerAndAnswerTheBodyOrTheError() throws Exception {
        // Port 0 lets the system choose a free port, and binding to loopback keeps the server
        // local to the machine.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/echo", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ("echo " + exchange.getRequestMethod() + " " + (type == null ? "" : type + " ")
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // Any query string makes the handler answer 500, which drives the failure path. The
            // body always echoes the method, the Content-Type header if there is one, and the
            // request body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getQuery() == null ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // Handlers run on pool threads while the test thread waits on `page.post` for the reply.
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
        try {
            Page page = new Page();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/echo";
            Map<String, String> post = new HashMap<>();
            post.put("url", url);
            post.put("parameters", "{\"a\":1}");
            // Worked case: the POST sends the `parameters` text as a JSON body with the
            // `application/json;charset=utf-8` header. The echoed body becomes the success
            // payload.
            assertEquals("window['_abr_'].dispatchResponse('h1', true, 'echo POST application/json;charset=utf-8 {\"a\":1}');", page.post("h1", "HttpClient", "POST", post));
            // The GET with `?fail` gets a 500, so the flag is false, yet the body is still passed
            // on as the payload. No Content-Type header was sent, which leaves the trailing space
            // in "echo GET ".
            assertEquals("window['_abr_'].dispatchResponse('h2', false, 'echo GET ');",
                    page.post("h2", "HttpClient", "GET", Collections.singletonMap("url", url + "?fail")));
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void reportsFromThePageAndCashOutsReachAnalytics() {
        Page page = new Page();
        // Clears earlier records so that indexes 0 and 1 below belong to this test.
        MobclickAgent.clearSent();
        Map<String, Object> report = new HashMap<>();
        report.put("name", "AccountBindFail");
        report.put("args", Collections.singletonMap("reason", "none"));
        // The page's event name `AccountBindFail` is recorded as `an_acc_bind_fail`, with its args
        // passed through unchanged.
        assertEquals(true, page.send("Report", "report", report).get("data"));
        Map<String, Object> cashOut = new HashMap<>();
        cashOut.put("level", 4);
        cashOut.put("amount", "0.3");
        // Posted straight on the bus, not through the page. The level keeps its Integer type, so
        // it is compared with 4 and not "4".
        EventBus.INSTANCE.post(new EventArgs("CashOut.CashOutSuccess", cashOut));
        assertEquals(2, MobclickAgent.sent().size());
        assertEquals("event an_acc_bind_fail {reason=none}", MobclickAgent.sent().get(0).toString());
        MobclickAgent.Sent cashOutReport = MobclickAgent.sent().get(1);
        assertEquals("an_cashout_success", cashOutReport.name);
        assertEquals(4, cashOutReport.args.get("level"));
        assertEquals("0.3", cashOutReport.args.get("amount"));
    }

    @Test
    public void bindingAnswersTheLoginCodeOrItsError() throws Exception {
        Page page = new Page();
        String bound = page.post("b1", "Binding", "bind", Collections.singletonMap("channel", "wx"));
        // A successful bind answers with a 36-character string of hex digits and dashes.
        assertTrue(bound, bound.matches("window\\['_abr_'\\]\\.dispatchResponse\\('b1', true, '[0-9a-f-]{36}'\\);"));
        String invalid = page.post("b2", "Binding", "bind", Collections.singletonMap("other", "x"));
        assertTrue(invalid, invalid.startsWith("window['_abr_'].dispatchResponse('b2', false, 'invalid channel!"));
        // Parameters that fail to parse give no dispatch at all: `postRequest` returns false.
        assertFalse("malformed parameters are not handled", page.bridge.postRequest(Page.request("b4", "Binding", "bind", "{")));

        // Removes the `AccountSdk` handlers from the static `handlers` collection so that the next
        // bind request finds nobody to answer it.
        java.lang.reflect.Field handlers = EventBus.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((java.util.Collection<?>) handlers.get(null)).removeIf(handler -> handler instanceof AccountSdk);
        MobclickAgent.clearSent();
        assertEquals("window['_abr_'].dispatchResponse('b3', false, 'no login handler');",
                page.post("b3", "Binding", "bind", Collections.singletonMap("channel", "wx")));
        // An unhandled bind is also reported, with the channel and the error text as args.
        assertEquals("event an_acc_bind_fail {channel=wx, error=request unhandled}", MobclickAgent.sent().get(0).toString());
    }

    // The attribution SDK delivers its conversion data once the launcher runs, so the status set
    // first is the one the program receives.
    @Test
    public void theOrganicSwitchIsOffForAnOrganicInstall() {
        AppsFlyerLib.setInstallStatus("Organic");
        // An `Organic` status gives false.
        assertEquals(false, new Page().send("Activities", "isSwitchOn", "").get("data"));
    }

    @Test
    public void theOrganicSwitchIsOnForANonOrganicInstall() {
        AppsFlyerLib.setInstallStatus("Non-organic");
        // Any status other than `Organic`, such as `Non-organic`, gives true here.
        assertEquals(true, new Page().send("Activities", "isSwitchOn", "").get("data"));
    }
}
