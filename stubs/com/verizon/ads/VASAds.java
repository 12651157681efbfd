// Stand-in for the Verizon Ads SDK entry class com.verizon.ads.VASAds (not served by Maven
// Central): a plain ad service that starts with its plug-ins and answers native ad requests with
// the content served for a placement, through the request listener the SDK calls back.
package com.verizon.ads;

import android.app.Application;
import android.content.Context;

import com.verizon.ads.nativeplacement.JsonNativeAdapter;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import ads.AdRequest;
import ads.sdk.core.AdError;
import ads.sdk.core.ModuleRegistry;
import ads.nativeplacement.NativePlacementAdapter;
import ads.sdk.core.webview.WebViewModule;
import d.n.a.videoplayer.VideoPlayerModule;

public final class VASAds {
    /** Error code of a request that no ad answers. */
    public static final int NO_FILL = -1;
    /** Error code of a request no registered plug-in can render. */
    public static final int NO_ADAPTER = -2;
    private static final String NATIVE_PLACEMENT_MODULE = "com.verizon.ads.nativeplacement";
    private static final Map<String, JSONObject> servedAds = new HashMap<>();
    private static volatile String siteId;

    private VASAds() {
    }

    /** The listener of one ad request. */
    public interface h_2 {
        /** The request is answered with an ad, just before b hands it over. */
        void a(AdRequest ad);

        /** The answer: the ad, or null and the error. */
        void b(AdRequest ad, AdError error, boolean async);
    }

    /**
     * Starts the SDK for the application's site: its plug-ins (native placement, web view, video
     * player) are registered. False without an application.
     */
    public static boolean initialize(Application application, String siteId) {
        if (application == null) {
            return false;
        }
        VASAds.siteId = siteId;
        ModuleRegistry.registerModule(new NativePlacementAdapter(application));
        ModuleRegistry.registerModule(new WebViewModule(application));
        ModuleRegistry.registerModule(new VideoPlayerModule(application));
        return true;
    }

    public static boolean isInitialized() {
        return siteId != null;
    }

    /** The ad server's side: the native ad content answered for a placement (null: no fill). */
    public static synchronized void serveAd(String placementId, JSONObject content) {
        // serveAd exists only in this stub and feeds its answers; the Verizon Ads SDK gets native
        // ads from its ad server instead.
        servedAds.put(placementId, content);
    }

    /** Requests a native ad for a placement; the listener hears the answer before this returns. */
    public static void requestAd(Context context, String placementId, h_2 listener) {
        if (ModuleRegistry.getModule(NATIVE_PLACEMENT_MODULE) == null) {
            listener.b(null, new AdError(VASAds.class.getName(),
                    "The native placement plug-in is not registered", NO_ADAPTER), false);
            return;
        }
        // The answer comes from the served map at once, with no network request, unlike the SDK,
        // which fetches the ad from its server.
        JSONObject content;
        synchronized (VASAds.class) {
            content = servedAds.get(placementId);
        }
        if (content == null) {
            listener.b(null, new AdError(VASAds.class.getName(),
                    "No ad for placement " + placementId, NO_FILL), false);
            return;
        }
        JsonNativeAdapter adapter = new JsonNativeAdapter(content);
        adapter.init(context);
        adapter.prepare();
        AdRequest ad = new AdRequest(adapter);
        listener.a(ad);
        listener.b(ad, null, false);
    }
}
