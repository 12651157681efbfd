/*
 * Each adapter reports whether it is configured, its settings map and its class name.
 */
package ads.config

/**
 * A mediation adapter's settings for MoPub's start.
 */
interface AdConfigSource {
    fun isConfigured(): Boolean

    fun getNetworkAdapterConfigs(): Map<String, String>

    fun getAdapterClassName(): String
}
