/*
 * Configures the AdColony adapter from its metadata string by copying the app ID and the zone list
 * into the adapter settings map.
 */
package ads.config.adcolony

import ads.config.BaseAdConfig
import app.eltedor.attributes.AttributeMap
import com.evdetia.eltedor.sdk.define.mopub.config.MoPubNetworks
import com.mopub.mobileads.AdColonyAdapterConfiguration
import java.util.Arrays

class AdColonyConfig : BaseAdConfig(MoPubNetworks.AdColony) {
    override fun getAdapterClassName(): String {
        return AdColonyAdapterConfiguration::class.java.name
    }

    override fun validateAttributes(attributes: AttributeMap): Boolean {
        // Returns false only when the base check fails.
        if (super.validateAttributes(attributes)) {
            val appId = attributes.getString("appid")
            putConfig("appId", appId)

            val zoneIds = attributes.getString("zoneIds")
            // "a.b" splits into [a, b] and is stored as "[a, b]". An empty zone string gives one
            // empty entry, which is stored as "[]".
            val allZoneIds: Array<String> = zoneIds.split(".").toTypedArray()
            putConfig("allZoneIds", Arrays.toString(allZoneIds))

            return true
        }
        return false
    }
}
