/*
 * Builds the launcher activity so the program's own start runs, then prints whether VASAds is
 * initialized and which module ModuleRegistry holds for each of three package names. It serves
 * JSON ads for two placements, loads them and a third, unserved placement through NativeAdFactory,
 * and prints their components. Next it hands a VASAdsWebView's client a link click and a failed
 * load, and plays a video from the factory registered as video/player-v2 while updating a
 * VideoViewabilityTracker. Time passes only when idle advances the main looper's clock.
 */
package program;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.evdetia.eltedor.activity.ElteDorActivity;
import com.verizon.ads.VASAds;
import com.verizon.ads.nativeplacement.JsonNativeAdapter;
import com.verizon.ads.nativeplacement.NativeAdFactory;
import com.verizon.ads.videoplayer.VerizonVideoPlayer;
import com.verizon.ads.webview.VASAdsWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.nativeplacement.NativeAdContainer;
import ads.nativeplacement.NativeAdSession;
import ads.nativeplacement.NativePlacement;
import ads.nativeplacement.NativePlacementInfo;
import ads.sdk.core.AdError;
import ads.sdk.core.ModuleRegistry;
import ads.sdk.core.webview.WebViewBuildConfig;
import d.n.a.videoplayer.PlayerBuildConfig;
import video.viewability.VideoViewabilityTracker;

/**
 * The Verizon plug-ins' example: it plays the host's part. The program's own start registers the
 * plug-ins; then native ads served for placements are loaded through them, the ad's web content is
 * shown in the web view module's ad view and its video played by the video player module's factory.
 */
@RunWith(RobolectricTestRunner.class)
public class VerizonExample {
    private final PrintStream out = System.out;
    /**
     * Every loaded session is kept in load order, and load reads the last one as the ad it just
     * loaded.
     */
    private final List<NativeAdSession> sessions = new ArrayList<>();
    /**
     * Set only by the current load's error callback and cleared when each load starts, so an
     * earlier placement's error is never reported for a later one.
     */
    private AdError error;

    @Test
    public void run() throws Exception {
        // Printed before any activity exists, so it can be compared with the state after the
        // program's start.
        out.println("before the launcher: Verizon SDK initialized " + VASAds.isInitialized());
        Activity activity = Robolectric.buildActivity(ElteDorActivity.class).setup().get();
        // Duration.ZERO runs the tasks already due without moving the looper's clock.
        idle(Duration.ZERO);
        out.println("after the program's start (" + RuntimeEnvironment.getApplication().getClass().getSimpleName()
                + ", launcher resumed): initialized " + VASAds.isInitialized() + ", plug-ins:");
        for (String id : new String[]{NativePlacementInfo.PACKAGE_NAME, WebViewBuildConfig.PACKAGE_NAME, PlayerBuildConfig.PACKAGE_NAME}) {
            out.println("  " + ModuleRegistry.getModule(id));
        }

        VASAds.serveAd("feed-top", new JSONObject("{\"components\":{\"title\":{\"text\":\"Summer sale\"},"
                + "\"web\":{\"html\":\"<a href='https://shop.example.invalid/sale'>Shop now</a>\",\"link\":\"https://shop.example.invalid/sale\"},"
                + "\"video\":{\"url\":\"https://cdn.example.invalid/sale.mp4\"}}}"));
        VASAds.serveAd("feed-side", new JSONObject("{\"components\":{\"headline\":{\"text\":\"New levels\"},"
                + "\"media\":{\"components\":{\"poster\":{\"url\":\"https://cdn.example.invalid/poster.png\"},\"caption\":{\"text\":\"Level 12\"}}},"
                + "\"cta\":{\"text\":\"Play free\"}}}"));
        NativeAdContainer top = load(activity, "feed-top");
        out.println("  title: " + top.getComponentJson("title").optString("text"));
        NativeAdContainer side = load(activity, "feed-side");
        NativeAdContainer media = (NativeAdContainer) side.getComponent("media");
        out.println("  media holds " + media.getAvailableNames() + ", caption: "
                + ((JsonNativeAdapter.JsonComponent) media.getComponent("caption")).json.optString("text"));
        // No ad was served for this placement above; load prints whatever outcome it gets, and the
        // returned container is discarded.
        load(activity, "feed-empty");

        // The ad's web content in the web view module's ad view; the page's link and a failed load
        // are what the WebView hands its client.
        VASAdsWebView adView = new VASAdsWebView(activity, new VASAdsWebView.Listener() {
            @Override
            public void a(VASAdsWebView view) {
                out.println("  the ad view's listener: clicked, opened outside");
            }

            @Override
            public void b(AdError adError) {
                out.println("  the ad view's listener: " + adError.getDescription());
            }
        });
        JSONObject web = top.getComponentJson("web");
        adView.loadDataWithBaseURL("https://ads.example.invalid/", web.optString("html"), "text/html", "utf-8", null);
        // Robolectric's WebView loads no page, so the link click and the failed load reach the ad
        // view only by calling this client directly.
        WebViewClient client = shadowOf(adView).getWebViewClient();
        out.println("web content in the ad view, its client " + client.getClass().getSimpleName());
        client.shouldOverrideUrlLoading(adView, web.optString("link"));
        // The intent the click started from this activity, printed by its action and its data URI.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        out.println("  link opened: " + opened.getAction() + " " + opened.getDataString());
        client.onReceivedError(adView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://ads.example.invalid/sale.css");

        // The ad's video, played by a player from the video player module's registered factory.
        Uri video = Uri.parse(top.getComponentJson("video").optString("url"));
        // Registers the video URI with ShadowMediaPlayer as 15000 ms long with no preparation
        // delay, so the player can prepare and report that duration without network access.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, video), new ShadowMediaPlayer.MediaInfo(15000, 0));
        VerizonVideoPlayer player = ((VerizonVideoPlayer.b_2) ModuleRegistry.getFactory("video/player-v2")).newInstance(activity);
        player.play(video);
        VideoViewabilityTracker tracker = new VideoViewabilityTracker();
        // Advances the main looper's clock by 2 s and runs what falls due, so playback time passes
        // before the first tracker reading.
        idle(Duration.ofSeconds(2));
        tracker.update(100f, player.getCurrentPosition(), true);
        idle(Duration.ofSeconds(3));
        // Each reading pairs a visible percentage with the player's position at that moment: 100%
        // at about 2 s, then 60% at about 5 s, both with sound on.
        tracker.update(60f, player.getCurrentPosition(), true);
        out.println("video " + video + ": playing " + player.isPlaying() + " at " + player.getCurrentPosition()
                + " of " + player.getDuration() + " ms");
        out.println("  viewability after updates (100% at 2 s, 60% at 5 s, sound on): viewable " + tracker.getViewableTime()
                + " ms, fully viewable " + tracker.getFullyViewableTime() + " ms, fully viewable and audible "
                + tracker.getFullyViewableAudibleTime() + " ms, longest viewable run " + tracker.getMaxConsecutiveViewableTime() + " ms");
    }

    /** Loads the placement's ad through the native placement plug-in; prints its components, or the error. */
    private NativeAdContainer load(Activity activity, String placement) {
        error = null;
        new NativeAdFactory(activity, placement).load(new NativeAdFactory.h_2() {
            @Override
            public void onLoaded(NativeAdFactory factory, NativeAdSession loaded) {
                sessions.add(loaded);
            }

            @Override
            public void onError(NativeAdFactory factory, AdError failed) {
                error = failed;
            }
        });
        // The callbacks are checked as soon as load returns, so this relies on NativeAdFactory
        // calling one of them before load returns.
        if (error != null) {
            out.println("placement " + placement + ": " + error);
            return null;
        }
        // The newest session is taken as this placement's; its ad's adapter is cast to
        // NativePlacement to reach the root container of components.
        NativeAdContainer root = ((NativePlacement) sessions.get(sessions.size() - 1).getAd().getAdapter()).getContainer();
        out.println("placement " + placement + ": loaded, components " + root.getAvailableNames());
        return root;
    }

    private static void idle(Duration time) {
        // Moves the paused looper's clock forward by the given time, running each task as it falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
