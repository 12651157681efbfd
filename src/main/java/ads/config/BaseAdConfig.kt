/*
 * Reads one ad network's configuration string from the SDK metadata, parses it into attributes and
 * lets subclasses validate them and record adapter settings. setSdkParams must be called before
 * isConfigured; without it the metadata value is empty and the network reports unconfigured.
 */
package ads.config

import app.eltedor.attributes.AttributeMap
import com.evdetia.eltedor.sdk.define.mopub.config.MoPubNetworks

abstract class BaseAdConfig(
        private val network: MoPubNetworks
) : AdConfigSource {

    private var sdkParams: SdkParams? = null
    private val networkAdapterConfigs = mutableMapOf<String, String>()

    /**
     * The default accepts any attributes. Subclasses override it to pull values out with
     * putConfig, or return false to reject the configuration.
     */
    open fun validateAttributes(attributes: AttributeMap): Boolean {
        return true
    }

    private fun parseConfig(configContent: String): Boolean {
        val attributes = AttributeMap(configContent)
        return validateAttributes(attributes)
    }

    /**
     * Each call parses the metadata again, so values already stored through putConfig are
     * overwritten under the same keys.
     */
    override fun isConfigured(): Boolean {
        val content = getMetaValue()
        return if (content.isEmpty()) false
        else parseConfig(content)
    }

    override fun getNetworkAdapterConfigs(): Map<String, String> {
        return networkAdapterConfigs
    }

    fun putConfig(key: String, value: String) {
        networkAdapterConfigs[key] = value
    }

    fun getMetaValue(): String {
        return sdkParams?.let {
            it.getMetaData(network.metaName)
        } ?: ""
    }

    fun setSdkParams(sdkParams: SdkParams) {
        this.sdkParams = sdkParams
    }
}
