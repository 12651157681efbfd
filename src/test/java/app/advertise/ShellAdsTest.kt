/*
 * Drives the launcher activity's ad commands the same way the page does. Each test turns an invoke
 * name and JSON parameters into a request for the Advertise target and hands it to the object
 * registered as the `_ab_` JavaScript interface. It then runs the paused main looper so posted
 * work settles. Synchronous calls return a JSON reply that the test reads for its code and data.
 * Asynchronous calls answer through scripts, so the shadow WebView records every script the app
 * evaluates, and the test searches the new ones for dispatchResponse and onEvent calls before
 * inspecting the views the ads add to the activity.
 */
package app.advertise

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import app.bridge.Bridge
import app.event.EventBus
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.applovin.sdk.AppLovinSdk
import com.evdetia.eltedor.R
import com.evdetia.eltedor.activity.ElteDorActivity
import com.mopub.common.MoPub
import com.mopub.mobileads.AdColonyAdapterConfiguration
import com.mopub.mobileads.MoPubView
import com.verizon.ads.VASAds
import com.xb.interactivelibrary.InteractiveAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWebView
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The ad jobs, each from the page through `_ab_`, on the launcher the program builds. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShellAdsTest.PageScripts::class])
@LooperMode(LooperMode.Mode.PAUSED)
class ShellAdsTest {
    /** The page: it keeps the scripts the program runs in it. */
    @Implements(WebView::class)
    class PageScripts : ShadowWebView() {
        /**
         * A copy-on-write list, because evaluateJavascript may be called from another thread while
         * the test thread reads the list and copies slices of it.
         */
        val scripts = CopyOnWriteArrayList<String>()

        /**
         * The recorder replaces evaluation, so no script actually runs and the callback is never
         * invoked; tests only match on the script text.
         */
        @Implementation
        override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) {
            scripts.add(script)
        }
    }

    private lateinit var controller: ActivityController<ElteDorActivity>
    private lateinit var activity: ElteDorActivity
    private lateinit var bridge: Bridge
    /**
     * Source of requestId. request() pre-increments it, so the first request carries "1", and
     * answered() always refers to the most recent request.
     */
    private var id = 0

    @Before
    fun start() {
        // setup() takes the activity through create, start and resume, so the WebView and its
        // interface exist before anything is looked up.
        controller = Robolectric.buildActivity(ElteDorActivity::class.java).setup()
        activity = controller.get()
        // In PAUSED looper mode, tasks posted during launch run only when idled, so they are
        // drained before the interface is fetched.
        idle()
        bridge = shadowOf(activity.webView).getJavascriptInterface("_ab_") as Bridge
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With id at 0, request("BannerAd.reload", "{}") yields requestId "1", invokeName
     * "BannerAd.reload" and parameters {}. params is pasted in raw, so it must already be valid
     * JSON text.
     */
    private fun request(invoke: String, params: String) =
        """{"requestId":"${++id}","target":"Advertise","invokeName":"$invoke","parameters":$params}"""

    /**
     * The idle after the reply runs whatever the command posted to the main thread, so view checks
     * that follow see its effect.
     */
    private fun send(invoke: String, params: String = "{}"): JSONObject =
        JSON.parseObject(bridge.sendRequest(request(invoke, params))).also { idle() }

    /** The scripts the page got for one async request. */
    private fun post(invoke: String, params: String = "{}"): List<String> {
        // The list keeps growing for the whole test. Slicing from the size taken before the call
        // isolates this request's scripts, and toList copies them so later scripts cannot alter
        // the result.
        val scripts = Shadow.extract<PageScripts>(activity.webView).scripts
        val before = scripts.size
        // postRequest only reports acceptance here; the outcome arrives later as scripts, which is
        // why the looper is idled before slicing.
        assertTrue(bridge.postRequest(request(invoke, params)))
        idle()
        return scripts.subList(before, scripts.size).toList()
    }

    /**
     * Matches the dispatchResponse for the current id only. For example, with id 3 and true it
     * looks for "dispatchResponse('3', true", so it must be called before the next request bumps
     * the id.
     */
    private fun List<String>.answered(success: Boolean) = any { it.contains("dispatchResponse('$id', $success") }

    /**
     * Looks for an onEvent call opening with the given target and event name, both single-quoted.
     */
    private fun List<String>.event(target: String, name: String) = any { it.contains("onEvent('$target', '$name'") }

    /**
     * Collects only the banner-view children of the banner container; any other child is ignored.
     */
    private fun bannerViews() = activity.requireViewById<FrameLayout>(R.id.banner_view).let { c ->
        (0 until c.childCount).map { c.getChildAt(it) }.filterIsInstance<MoPubView>()
    }

    @Test
    fun createsTypedAdAtRunTime() {
        // Code 0 marks success. The last two requests expect 1: one because a SplashAd cannot be
        // created this way, and one because the banner request has no config.
        assertEquals(0, send("BannerAd.createAdvertise", """{"targetType":"top","config":{"id":"banner-top"}}""").getIntValue("code"))
        assertTrue(bannerViews().any { it.adUnitId == "banner-top" })
        assertTrue(post("BannerAd.reload", """{"type":"top"}""").answered(true))
        assertEquals(1, send("SplashAd.createAdvertise", """{"targetType":"x","config":{"id":"s"}}""").getIntValue("code"))
        assertEquals(1, send("BannerAd.createAdvertise", """{"targetType":"x"}""").getIntValue("code"))
    }

    @Test
    fun aBannerCreatedFromThePageThreadIsBuiltOnTheMainThread() {
        var reply: String? = null
        // The request is sent from a separate thread, the way the page calls in. The loop keeps
        // idling the main looper while waiting, so any work the request hands to the main thread
        // can run, and join(10) only bounds each wait.
        val page = Thread { reply = bridge.sendRequest(request("BannerAd.createAdvertise", """{"targetType":"side","config":{"id":"banner-side"}}""")) }
        page.start()
        while (page.isAlive) {
            idle()
            page.join(10)
        }
        assertEquals(0, JSON.parseObject(reply).getIntValue("code"))
        assertTrue(bannerViews().any { it.adUnitId == "banner-side" })
    }

    @Test
    fun bannerReloadsShowsHidesAndAnswersShowing() {
        // The "main" banner type exists without any createAdvertise call; its view carries the
        // unit id local-banner-main.
        val reload = post("BannerAd.reload", """{"type":"main"}""")
        assertTrue(reload.event("AndroidBanner", "loaded") && reload.answered(true))
        val banner = bannerViews().single { it.adUnitId == "local-banner-main" }
        assertEquals(0, send("BannerAd.show", """{"type":"main"}""").getIntValue("code"))
        assertEquals(View.VISIBLE, banner.visibility)
        assertTrue(send("BannerAd.queryShowing", """{"type":"main"}""").getBooleanValue("data"))
        send("BannerAd.hide", """{"type":"main"}""")
        // Hiding leaves the banner INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, banner.visibility)
        assertFalse(send("BannerAd.queryShowing", """{"type":"main"}""").getBooleanValue("data"))
        // The click is checked against the full script list, because it happens outside post() and
        // so is not captured in any slice.
        banner.performClick()
        idle()
        assertTrue(Shadow.extract<PageScripts>(activity.webView).scripts.toList().event("AndroidBanner", "click"))
    }

    @Test
    fun interstitialSettlesSuccessOnLoadedAndClosedAndFailureOnError() {
        val reload = post("InterstitialAd.reload", """{"type":"main"}""")
        assertTrue(reload.event("AndroidInterstitial", "request") && reload.event("AndroidInterstitial", "loaded"))
        assertTrue(reload.answered(true))
        val show = post("InterstitialAd.show", """{"type":"main"}""")
        assertTrue(show.event("AndroidInterstitial", "show") && show.event("AndroidInterstitial", "close"))
        assertTrue(show.answered(true))
        // A config with an empty id is accepted at creation. The reload then reports an error
        // event and answers false.
        send("InterstitialAd.createAdvertise", """{"targetType":"empty","config":{"id":""}}""")
        val failed = post("InterstitialAd.reload", """{"type":"empty"}""")
        assertTrue(failed.event("AndroidInterstitial", "error") && failed.answered(false))
    }

    @Test
    fun rewardedVideoLoadsWhenNotReadyThenPlaysAndReloads() {
        val reports = CopyOnWriteArrayList<String>()
        // Collects the names of Common.Report events. The listener stays registered for the rest
        // of the run.
        EventBus.addListener("Common.Report") { reports.add(it.getString("name")) }
        // The nanoTime suffix gives this video unit an id that no other ad created in the run
        // shares.
        val adId = "video-${System.nanoTime()}"
        send("VideoAd.createAdvertise", """{"targetType":"bonus","config":{"id":"$adId"}}""")
        // autoLoad false makes the check report readiness without starting a load, so the first
        // watch finds nothing to play.
        assertFalse(send("VideoAd.checkReady", """{"type":"bonus","autoLoad":false}""").getBooleanValue("data"))
        val notReady = post("VideoAd.watch", """{"type":"bonus","scene":"end"}""")
        assertTrue(notReady.event("AndroidVideo", "error") && notReady.answered(false))
        // The failed watch still produces exactly one RewardVideoLoaded report, which is why the
        // next checkReady turns true.
        assertEquals(1, reports.count { it == "RewardVideoLoaded" })
        assertTrue(send("VideoAd.checkReady", """{"type":"bonus"}""").getBooleanValue("data"))
        val watch = post("VideoAd.watch", """{"type":"bonus","scene":"end"}""")
        listOf("loaded", "displayed", "reward", "closed").forEach { assertTrue(it, watch.event("AndroidVideo", it)) }
        // The final script of the watch is the response, and it carries "rewarded":true.
        assertTrue(watch.answered(true) && watch.last().contains("\"rewarded\":true"))
        // Readiness is true again after playing, so another ad is already available.
        assertTrue(send("VideoAd.checkReady", """{"type":"bonus"}""").getBooleanValue("data"))
    }

    @Test
    fun mrecReloadsShowsAndHides() {
        val displays = CopyOnWriteArrayList<String>()
        // Counts Display events; exactly one is expected after the single show.
        EventBus.addListener("MRecAdvertiseEvents.Display") { displays.add(it.name) }
        // MRecAd calls send the default "{}" parameters, and the view that appears carries the
        // unit id local-mrec.
        assertTrue(post("MRecAd.reload").answered(true))
        val mrec = activity.requireViewById<FrameLayout>(R.id.banner_view).let { c ->
            (0 until c.childCount).map { c.getChildAt(it) }.single { it is MoPubView && it.adUnitId == "local-mrec" }
        }
        assertTrue(post("MRecAd.show").answered(true))
        assertEquals(View.VISIBLE, mrec.visibility)
        assertEquals(1, displays.size)
        assertTrue(post("MRecAd.hide").answered(true))
        assertEquals(View.INVISIBLE, mrec.visibility)
    }

    @Test
    fun interactiveAdShowsAtPositionAndHides() {
        // x and y become the view's x and y as floats, size becomes its layout width, and extra is
        // stored on the view, which is added beside the WebView in the WebView's parent.
        assertEquals(0, send("InteractiveAd.show", """{"x":10,"y":20,"size":120,"extra":"home"}""").getIntValue("code"))
        val view = (activity.webView.parent as FrameLayout).let { p ->
            (0 until p.childCount).map { p.getChildAt(it) }.filterIsInstance<InteractiveAdView>().single()
        }
        assertEquals(10f, view.x)
        assertEquals(20f, view.y)
        assertTrue(view.isShowing && view.extra == "home" && view.layoutParams.width == 120)
        send("InteractiveAd.hide")
        // Hiding this view uses GONE, unlike the banners, which use INVISIBLE.
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun splashShowsWhenBackInForegroundAfterTheTimer() {
        val container = activity.requireViewById<FrameLayout>(R.id.splash_container)
        assertEquals(View.GONE, container.visibility)
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Lists this activity as the top running task, so any top-task query made during the stop
        // and restart reports it.
        shadowOf(manager).setTasks(listOf(ActivityManager.RunningTaskInfo().apply { topActivity = activity.componentName }))
        controller.pause().stop()
        controller.restart().start().resume()
        idle()
        // Coming back to the foreground alone does not show the splash; it appears only after the
        // paused clock is moved on by 15 seconds.
        assertEquals(View.GONE, container.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(View.VISIBLE, container.visibility)
        // Clicking the container's first child dismisses the splash and hides the container again.
        container.getChildAt(0).performClick()
        idle()
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun mediationNetworksStartWithMoPub() {
        // Launch has already started these networks. The AdColony entry holds the app id and the
        // zone list in its toString form, "[zone1, zone2]".
        assertTrue(AppLovinSdk.isInitialized() && VASAds.isInitialized())
        val adColony = MoPub.getConfiguration().mediatedNetworkConfigurations[AdColonyAdapterConfiguration::class.java.name]
        assertEquals(mapOf("appId" to "local-adcolony-app", "allZoneIds" to "[zone1, zone2]"), adColony)
        assertNotNull(MoPub.getConfiguration().additionalNetworks.single())
    }
}
