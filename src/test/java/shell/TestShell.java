/*
 * Gives tests one shared FullSdkCenter and a way to read what MobclickAgent recorded. start()
 * builds the centre lazily under the class lock. It registers a bus listener that hands
 * "Common.Report" events to an EventReportCenter, fills the Application, Context and META_DATA
 * params, and then runs ApplicationRun. Later calls reuse that centre and only clear the recorded
 * sends, so sentEvents() shows just what came after the latest start().
 */
package shell;

import android.app.Application;
import android.os.Bundle;

import com.evdetia.eltedor.report.center.EventReportCenter;
import com.evdetia.eltedor.sdk.InitializeScene;
import com.umeng.analytics.MobclickAgent;

import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

import app.event.EventBus;
import app.sdk.center.FullSdkCenter;
import app.sdk.center.params.SdkParams;

/**
 * The program's start as ElteDorApp makes it, once per test sandbox (the bus is process-wide):
 * reports on the bus go to an EventReportCenter, and the XbApkWz SDK centre runs ApplicationRun
 * with UMeng's key set and page collection by hand.
 */
public final class TestShell {
    /**
     * Meta-data the SDKs read through the "Common.MetaData" param: the UMeng, AF and Xiaobu keys,
     * and UMENG_AUTO_PAGE set to false so pages are collected by hand.
     */
    public static final Bundle META_DATA = new Bundle();
    private static FullSdkCenter sdkCenter;

    static {
        META_DATA.putString("UMENG_APPKEY", "test-appkey");
        META_DATA.putBoolean("UMENG_AUTO_PAGE", false);
        META_DATA.putString("AF_DEV_KEY", "af-key");
        META_DATA.putString("XIAOBU_APPKEY", "xb-key");
        META_DATA.putString("XIAOBU_APPSECRET", "xb-secret");
    }

    /** Starts the shell (once) and forgets what UMeng was sent so far. */
    public static synchronized FullSdkCenter start() {
        // Static state lives per class loader, so each Robolectric sandbox builds its own centre
        // once; synchronized keeps two callers from building two.
        if (sdkCenter == null) {
            EventReportCenter reportCenter = new EventReportCenter();
            // Only "Common.Report" events reach the report centre; every other bus event is
            // ignored by this listener.
            EventBus.INSTANCE.register(args -> {
                if ("Common.Report".equals(args.getEventName())) reportCenter.onEvent(args);
            });
            Application app = RuntimeEnvironment.getApplication();
            FullSdkCenter center = new FullSdkCenter();
            SdkParams params = center.getParams();
            params.setParam("Common.Application", app);
            params.setParam("Common.Context", app);
            params.setParam("Common.MetaData", META_DATA);
            // On failure sdkCenter stays null, so a later call tries again with a new centre and
            // registers a second bus listener.
            if (!center.initialize(InitializeScene.ApplicationRun)) throw new IllegalStateException("sdk init");
            sdkCenter = center;
        }
        // Cleared on every call, including the first, so a test sees only what was sent after its
        // own start().
        MobclickAgent.clearSent();
        return sdkCenter;
    }

    /** The events UMeng was sent, by name. */
    public static Map<String, Map<String, ?>> sentEvents() {
        // A LinkedHashMap keeps send order; a name sent twice keeps its first position but the
        // later args, and only sends of kind "event" are kept.
        Map<String, Map<String, ?>> events = new LinkedHashMap<>();
        for (MobclickAgent.Sent sent : MobclickAgent.sent()) {
            if (sent.kind.equals("event")) events.put(sent.name, sent.args);
        }
        return events;
    }
}
