/*
 * Receives interstitial events together with an argument map that may be null.
 */
package app.advertise.interstitial

import com.evdetia.eltedor.bridge.context.advertise.interstitial.InterstitialAdEvent

interface AdEventListener {
    fun onEvent(event: InterstitialAdEvent, args: HashMap<String, Any?>?)
}
