/*
 * Wraps one ad object of the subclass's type T behind load and show. onConfigure needs the
 * activity: it fills the shared AdData with type and adid, then asks the subclass to create the
 * ad. MoPub callbacks reach dispatch() only through adListener, which subclasses can use since it
 * is protected. dispatch() sends those callbacks, and the failures of the checks here, as
 * InterstitialAdEvents to the listener that the last load or show stored.
 */
package app.bridge.advertise.interstitial

import android.app.Activity
import app.advertise.interstitial.AdEventListener
import app.advertise.interstitial.InterstitialAdvertise
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.advertise.data.AdData
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.interstitial.InterstitialAdEvent
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubInterstitial

/**
 * One network interstitial of a type and placement: created when configured, it turns the
 * network's callbacks into InterstitialAdEvents for the listener of the latest load or show.
 */
abstract class InterstitialAd<T, D : AdData>(val type: String, protected val placementId: String) :
    InterstitialAdvertise() {

    fun interface ShowInterstitialCallback {
        fun onResult(success: Boolean)
    }

    private var interstitialAd: T? = null
    private var adData: D? = null
    /**
     * Replaced by every load and show, so later callbacks, even those of an earlier load, go to
     * the newest listener; null until the first call.
     */
    private var listener: AdEventListener? = null

    abstract fun createAdData(): D

    abstract fun createInterstitial(activity: Activity, config: AdvertiseConfig): T

    abstract fun loadAd(currentInterstitialAd: T, parameters: JSONObject?): Boolean

    abstract fun showAd(currentInterstitialAd: T, activity: Activity, parameters: JSONObject?, showInterstitialCallback: ShowInterstitialCallback)

    abstract fun isReady(currentInterstitialAd: T): Boolean

    protected val adListener = object : MoPubInterstitial.InterstitialAdListener {
        override fun onInterstitialLoaded(interstitial: MoPubInterstitial) = dispatch(InterstitialAdEvent.Loaded)

        override fun onInterstitialFailed(interstitial: MoPubInterstitial, errorCode: MoPubErrorCode) =
            dispatch(InterstitialAdEvent.Failed, errorCode.name)

        override fun onInterstitialShown(interstitial: MoPubInterstitial) = dispatch(InterstitialAdEvent.Displayed)

        override fun onInterstitialClicked(interstitial: MoPubInterstitial) = dispatch(InterstitialAdEvent.Clicked)

        override fun onInterstitialDismissed(interstitial: MoPubInterstitial) = dispatch(InterstitialAdEvent.Closed)
    }

    private fun dispatch(event: InterstitialAdEvent, error: String? = null) {
        // Each event gets its own copy of the ad's args, so adding "error" never touches the
        // shared map; before onConfigure the copy is empty.
        val args = HashMap(adData?.args ?: HashMap())
        if (error != null) {
            args["error"] = error
        }
        // Without a stored listener the event is dropped.
        listener?.onEvent(event, args)
    }

    override fun onConfigure(config: AdvertiseConfig): Boolean {
        val activity = activity ?: return false
        // type and adid are written after createAdData, so they replace any entries under the same
        // keys that a subclass set there.
        adData = createAdData().apply {
            args["type"] = type
            args["adid"] = placementId
        }
        interstitialAd = createInterstitial(activity, config)
        return true
    }

    override fun loadInterstitial(parameters: JSONObject?, listener: AdEventListener) {
        this.listener = listener
        // When the ad was never configured, Failed is sent without a preceding Started.
        val ad = interstitialAd ?: return dispatch(InterstitialAdEvent.Failed, "interstitial not created")
        dispatch(InterstitialAdEvent.Started)
        // A false loadAd sends Failed right after Started; a true one leaves the outcome to
        // adListener.
        if (!loadAd(ad, parameters)) {
            dispatch(InterstitialAdEvent.Failed, "load interstitial fail")
        }
    }

    override fun showInterstitial(parameters: JSONObject?, listener: AdEventListener) {
        this.listener = listener
        val ad = interstitialAd
        val activity = activity
        // A missing ad or activity, or an ad that isReady reports as not ready, fails before
        // showAd is called.
        if (ad == null || activity == null || !isReady(ad)) {
            return dispatch(InterstitialAdEvent.Failed, "interstitial not ready")
        }
        showAd(ad, activity, parameters) { success ->
            if (!success) {
                dispatch(InterstitialAdEvent.Failed, "show interstitial fail")
            }
        }
    }
}
