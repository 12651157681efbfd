/*
 * Stand-in for the AppsFlyer attribution SDK (com.appsflyer.AppsFlyerLib). The real SDK is served
 * (com.appsflyer:af-android-sdk), but it gets the conversion data from its server, which this
 * machine can't reach. This one answers start() with conversion data on the main thread: its
 * "af_status" is "Organic" unless a test's own call sets another status.
 */
package com.appsflyer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private static volatile String installStatus = "Organic";

    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    /** For a test: the install status the conversion data carries when it is delivered. */
    public static void setInstallStatus(String status) {
        installStatus = status;
    }

    /**
     * The dev key and context are ignored here; the real SDK needs the key to reach its servers.
     */
    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context) {
        AppsFlyerConversionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, Object> data = new HashMap<>();
            // Only af_status is set, while real conversion data carries more keys, such as
            // is_first_launch.
            data.put("af_status", installStatus);
            target.onConversionDataSuccess(data);
        });
    }
}
