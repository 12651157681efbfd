/*
 * Callers get both inputs only through these two getters and must handle a null from either.
 */
package ads.network

import ads.config.SdkParams
import app.events.activity.MoPubSdkAdapter

/**
 * What a mediation network is set up from: the MoPub plug-in and the SDK centre's params.
 */
interface SdkManager {
    fun getMoPubSdk(): MoPubSdkAdapter?

    fun getParams(): SdkParams?
}
