/*
 * Kotlin Robolectric tests of small helpers in the ad layer. They cover parsing of name.action
 * strings, key:id lists and key=value attribute strings, a network config read from meta-data, and
 * phase checks on a network initializer. They also cover event filtering by ad type, meta-info
 * lookup by index, listener fan-out, and the prepare, process and release paths of ad objects.
 * PAUSED looper mode means posted main-thread work runs only when a test idles the main looper.
 */
package app.advertise

import ads.config.SdkParams
import ads.config.adcolony.AdColonyConfig
import advertise.mrec.MRecAdListener
import advertise.mrec.ProxyMRecListener
import android.app.Activity
import android.os.Bundle
import android.os.Looper
import app.ads.applovin.AppLovinInitializer
import app.advertise.event.AdInfo
import app.advertise.event.AdvertiseTypeFilter
import app.advertise.event.BannerIdParser
import app.advertise.event.InvokeNameAction
import app.advertise.event.meta.MetaInfo
import app.advertise.event.meta.MetaInfoHandler
import app.advertise.interstitial.AdEventListener
import app.advertise.video.BaseAdvertise
import app.advertise.video.TypedVideoAdvertise
import app.bridge.advertise.AdvertiseContext
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.config.BridgeConfigImpl
import app.bridge.context.BridgeResult
import app.eltedor.attributes.AttributeMap
import app.event.EventArgs
import app.sdk.center.params.DefaultSdkParams
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.AdvertiseType
import com.evdetia.eltedor.bridge.context.advertise.adfly.interactive.AdFlyInteractiveAd
import com.evdetia.eltedor.bridge.context.advertise.interstitial.InterstitialAdEvent
import com.evdetia.eltedor.bridge.context.advertise.mopub.interstitial.MoPubInterstitialAd
import com.evdetia.eltedor.bridge.context.advertise.mrec.MRecAdEvent
import com.evdetia.eltedor.bridge.context.advertise.utils.AdvertiseEventsHandler
import com.evdetia.eltedor.sdk.define.mopub.network.MoPubNetworkInitializePhase
import com.evdetia.eltedor.sdk.define.mopub.network.error.ErrorCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The rules the ad jobs rest on: names, lists, settings, event fan-out, and the mended slips. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ShellAdsRulesTest {
    /**
     * Ad objects read their Activity from this key, so the config carries a fully set-up
     * Robolectric Activity.
     */
    private fun adConfig() = AdvertiseConfig(BridgeConfigImpl().apply {
        put("CommonBridgeConfig.Activity", Robolectric.buildActivity(Activity::class.java).setup().get())
    })

    @Test
    fun invokeNamesAdIdListsAndAttributesParse() {
        // A valid string has exactly one dot and splits into a name and an action. No dot, or two
        // dots, gives null.
        val invoke = InvokeNameAction.parse("BannerAd.show")!!
        assertEquals("BannerAd" to "show", invoke.name to invoke.action)
        assertNull(InvokeNameAction.parse("BannerAd"))
        assertNull(InvokeNameAction.parse("a.b.c"))
        // Pairs are split on commas and then colons, with spaces trimmed. Entries with no colon,
        // an empty key or an empty id are dropped, and the order is kept.
        val entries = BannerIdParser("main:id-1, top : id-2,broken,:x,y:").parse()
        assertEquals(listOf("main" to "id-1", "top" to "id-2"), entries.map { it.key to it.id })
        // A token without = is ignored, and looking up such a key returns an empty string rather
        // than null.
        val attributes = AttributeMap("appid=a1, zoneIds=z1.z2,junk")
        assertEquals("a1" to "", attributes.getString("appid") to attributes.getString("junk"))
    }

    @Test
    fun adColonyIsConfiguredOnlyFromItsMetaData() {
        // The config reads the same params object live, so adding the meta-data after construction
        // changes isConfigured from false to true.
        val params = DefaultSdkParams()
        val config = AdColonyConfig().apply { setSdkParams(SdkParams(params)) }
        assertFalse(config.isConfigured())
        params.setParam("Common.MetaData", Bundle().apply { putString("mopub.network.adcolony", "appid=a1,zoneIds=z1.z2") })
        assertTrue(config.isConfigured())
        // The keys are renamed, and the dot-separated zone ids become a list: zoneIds=z1.z2
        // becomes allZoneIds "[z1, z2]".
        assertEquals(mapOf("appId" to "a1", "allZoneIds" to "[z1, z2]"), config.getNetworkAdapterConfigs())
    }

    @Test
    fun aNetworkWithoutContextReportsInvalidArgumentsInItsPhaseOnly() {
        val network = AppLovinInitializer()
        // With no context, the after-init phase is accepted with a Success result. The before-init
        // phase is refused, and the result becomes InvalidArguments.
        assertTrue(network.shouldInitialize(MoPubNetworkInitializePhase.AfterMoPubSdkInit))
        assertEquals(ErrorCode.Success, network.getResult().code)
        assertFalse(network.shouldInitialize(MoPubNetworkInitializePhase.BeforeMoPubSdkInit))
        assertEquals(ErrorCode.InvalidArguments, network.getResult().code)
    }

    @Test
    fun adEventsReachOnlyTheFilteredType() {
        val seen = mutableListOf<Pair<AdvertiseType, AdvertiseEventsHandler.AdvertiseEventType>>()
        // Only events whose name starts with the video ad prefix reach the listener. dispatchEvent
        // returns whether the event was delivered.
        val filter = AdvertiseTypeFilter(AdvertiseType.VideoAd)
        filter.addListener(object : AdvertiseEventsHandler.EventListener {
            override fun onAdvertiseEvent(
                advertiseType: AdvertiseType,
                advertiseEventType: AdvertiseEventsHandler.AdvertiseEventType,
                args: HashMap<String, Any?>
            ) = seen.add(advertiseType to advertiseEventType)
        })
        assertTrue(filter.dispatchEvent(EventArgs("VideoAdEvents.Click")))
        assertFalse(filter.dispatchEvent(EventArgs("BannerAdvertiseEvents.Click")))
        assertEquals(listOf(AdvertiseType.VideoAd to AdvertiseEventsHandler.AdvertiseEventType.Click), seen)
    }

    @Test
    fun metaInfoNamesAValidRawInfoByItsIndex() {
        val handler = object : MetaInfoHandler<Int>() {
            // The raw value maps to an index by integer division: 25 / 10 = 2.
            override fun toMetaIndex(rawInfo: Int) = rawInfo / 10
            override fun extractRaw(info: AdInfo) = info.getRawInfo() as? Int
            override fun isValidRaw(rawInfo: Any) = rawInfo is Int && rawInfo >= 0
        }
        val info = object : AdInfo {
            override fun getRawInfo(): Any = 25
        }
        // An empty name comes back until meta info is set. After index 2 maps to "mid", raw value
        // 25 resolves to "mid".
        assertEquals("", handler.getMetaName(info))
        handler.setMetaInfo(hashMapOf(2 to MetaInfo("mid")))
        assertEquals("mid", handler.getMetaName(info))
        assertTrue(handler.hasValue(info))
    }

    @Test
    fun proxyMRecListenerSkipsAThrowingListener() {
        val seen = mutableListOf<MRecAdEvent>()
        val proxy = ProxyMRecListener()
        proxy.addListener(object : MRecAdListener {
            // The proxy catches this exception, so the second listener still receives Display.
            override fun onEvent(event: MRecAdEvent, args: Any?) = throw IllegalStateException("broken")
        })
        proxy.addListener(object : MRecAdListener {
            override fun onEvent(event: MRecAdEvent, args: Any?) {
                seen.add(event)
            }
        })
        proxy.onEvent(MRecAdEvent.Display, null)
        assertEquals(listOf(MRecAdEvent.Display), seen)
    }

    @Test
    fun interactiveAdWithoutItsViewAnswersItsError() {
        val ad = AdFlyInteractiveAd()
        // prepare succeeds, but "show" with no interactive view answers with an ERROR result and
        // that message.
        assertTrue(ad.prepare(AdvertiseContext(), adConfig()))
        val result = ad.process("show", null)
        assertEquals(BridgeResult.ERROR to "interactiveAd cannot be NULL!", result.code to result.message)
    }

    @Test
    fun aVideoAdThatFailsToPrepareAfterInitializationIsNotCreated() {
        val videos = object : TypedVideoAdvertise() {
            // Every created ad fails initialize, so createProcessor returns null even though the
            // container itself prepared.
            override fun createTypedAdvertise(type: String, configs: JSONObject) = object : BaseAdvertise() {
                override fun initialize(config: AdvertiseConfig) = false
            }
        }
        assertTrue(videos.prepare(AdvertiseContext(), adConfig()))
        assertNull(videos.createProcessor("broken", JSONObject()))
    }

    @Test
    fun releasingAnInterstitialLoadsNothing() {
        val ad = MoPubInterstitialAd("main", "interstitial-1")
        assertTrue(ad.prepare(AdvertiseContext(), adConfig()))
        ad.release()
        // Idling runs the work that release posted, before the show call.
        shadowOf(Looper.getMainLooper()).idle()
        val events = mutableListOf<InterstitialAdEvent>()
        ad.showInterstitial(null, object : AdEventListener {
            override fun onEvent(event: InterstitialAdEvent, args: HashMap<String, Any?>?) {
                events.add(event)
            }
        })
        // A show after release reports only Failed to the listener, and only once the looper has
        // been idled again.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(InterstitialAdEvent.Failed), events)
    }
}
