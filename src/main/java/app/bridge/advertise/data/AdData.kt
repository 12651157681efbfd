/*
 * A mutable map whose copy every interstitial event carries; subclasses may add entries.
 */
package app.bridge.advertise.data

/**
 * What an interstitial's events carry about the ad ("type", "adid", ...).
 */
open class AdData {
    val args = HashMap<String, Any?>()
}
