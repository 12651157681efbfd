/*
 * Adds its ad contexts in the constructor, so both are in place before the router can hand the
 * manager any request.
 */
package app.bridge.advertise2

import com.evdetia.eltedor.bridge.context.advertise.adfly.AdFlyAdvertiseContext
import com.evdetia.eltedor.bridge.context.advertise.mopub.MoPubAdvertiseContext
import app.bridge.advertise.AdvertiseManager

/**
 * Starts with two ad contexts: MoPub first, then AdFly.
 */
class PlatformAdvertiseManager: AdvertiseManager() {
    init {
        addAdvertiseContext(MoPubAdvertiseContext())
        addAdvertiseContext(AdFlyAdvertiseContext())
    }
}
