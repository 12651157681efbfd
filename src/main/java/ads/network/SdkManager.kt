package ads.network

import ads.config.SdkParams
import app.events.activity.SdkHost

/**
 * What a mediation network is set up from: the MoPub plug-in and the SDK centre's params.
 */
interface SdkManager {
    fun getMoPubSdk(): SdkHost?

    fun getParams(): SdkParams?
}
