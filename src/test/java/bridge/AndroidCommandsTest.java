/*
 * Sends commands to the Android target through the Page helper, whose WebView uses the recording
 * shadow. send returns the JSON reply, and post returns the script the page receives for a request
 * id. data() asserts the success code and unwraps the data field. Exit handling is checked by
 * installing a SecurityManager that records the status instead of letting the JVM stop. resetBus
 * runs after each test so bus state does not carry over.
 */
package bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.security.Permission;
import java.util.Collections;

import app.bridge.context.BridgeResult;
import program.PageWebView;
import shell.Page;

/** The Android target's commands, each from the page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PageWebView.class)
public class AndroidCommandsTest {
    @After
    public void resetBus() throws ReflectiveOperationException {
        Page.resetBus();
    }

    private static Object data(Page page, String invokeName, Object parameters) {
        JSONObject reply = page.send("Android", invokeName, parameters);
        // The whole reply is used as the failure message, so a wrong code shows exactly what came
        // back.
        assertEquals(reply.toJSONString(), BridgeResult.SUCCESS, reply.getIntValue("code"));
        return reply.get("data");
    }

    @Test
    public void deviceAndAppCommandsAnswer() {
        Page page = new Page();
        // Under Robolectric the manufacturer and model are both "robolectric", and the device name
        // joins them with a space.
        assertEquals("robolectric robolectric", data(page, "getDeviceName", ""));
        assertNotNull(data(page, "getDeviceId", ""));
        assertEquals("local-agent", data(page, "getAgentId", ""));
        assertEquals("1.0", data(page, "getVersion", ""));
        assertEquals("{\"country\":\"us\",\"language\":\"en\"}", data(page, "getLocale", "").toString());
        // The OAID request fails here instead of returning an identifier.
        assertEquals(BridgeResult.FAILURE, page.send("Android", "getDeviceOAID", "").getIntValue("code"));
        assertEquals(false, data(page, "canLog", ""));
        assertEquals(true, data(page, "log", Collections.singletonMap("content", "hello")));
    }

    @Test
    public void launchCountAndClipboard() {
        Page page = new Page();
        // The install counts as new until the launch count has been increased once.
        assertEquals(true, data(page, "isInstallNew", ""));
        data(page, "increaseClientLaunchCount", "");
        assertEquals(false, data(page, "isInstallNew", ""));

        data(page, "setClipboard", Collections.singletonMap("content", "copied"));
        ClipboardManager clipboard = (ClipboardManager) page.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("copied", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Without a content map the clipboard command fails.
        assertEquals(BridgeResult.FAILURE, page.send("Android", "setClipboard", "").getIntValue("code"));
    }

    @Test
    public void reviewAppOpensTheStorePage() throws Exception {
        Page page = new Page();
        // The asynchronous answer is a single dispatchResponse script carrying the request id 'r',
        // true, and the result as the quoted string 'true'.
        assertEquals("window['_abr_'].dispatchResponse('r', true, 'true');", page.post("r", "Android", "reviewApp", ""));
        Intent intent = shadowOf(page.activity).getNextStartedActivity();
        assertEquals("market://details?id=com.evdetia.eltedor", intent.getDataString());
    }

    @SuppressWarnings("removal")
    static final class ExitSeen extends SecurityManager {
        int status = -1;

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit seen");
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void endGameAsksTheProcessToExit() {
        Page page = new Page();
        ExitSeen exit = new ExitSeen();
        // The manager is installed only around the call, and the finally block removes it so the
        // runner can exit normally later.
        System.setSecurityManager(exit);
        try {
            assertEquals(true, data(page, "endGame", ""));
        } finally {
            System.setSecurityManager(null);
        }
        // A recorded status of 0 shows the command called System.exit with 0, while the reply
        // still reported success.
        assertEquals(0, exit.status);
    }
}
