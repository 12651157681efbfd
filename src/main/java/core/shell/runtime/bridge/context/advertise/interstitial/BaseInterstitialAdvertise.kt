/*
 * Parses the ad-id list in the constructor and appends one interstitial per entry. Each is built
 * by the subclass through createTypedInterstitial, with a JSON config that holds only the entry's
 * id.
 */
package core.shell.runtime.bridge.context.advertise.interstitial

import app.advertise.event.BannerIdParser
import app.advertise.interstitial.InterstitialAdvertise
import app.advertise.interstitial.MultiInterstitialAd
import com.alibaba.fastjson.JSONObject

/**
 * The interstitials of an ad-id list ("type:id,..."), one typed interstitial per entry, built in
 * the constructor.
 */
abstract class BaseInterstitialAdvertise(adIds: String) : MultiInterstitialAd() {
    init {
        // Runs during this constructor, so subclass overrides are called before the subclass's own
        // property initialisers have run.
        BannerIdParser(adIds).parse().forEach { entry ->
            createTypedAd(entry.type, JSONObject().fluentPut("id", entry.id))?.let {
                // Added under the entry's key, while the type chooses the kind of interstitial to
                // build.
                appendTypedAd(entry.key, it)
            }
        }
    }

    abstract fun createTypedInterstitial(type: String, configs: JSONObject): InterstitialAdvertise

    final override fun createTypedAd(type: String, configs: JSONObject): InterstitialAdvertise? =
        createTypedInterstitial(type, configs)
}
