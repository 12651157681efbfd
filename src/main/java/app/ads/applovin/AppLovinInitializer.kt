/*
 * Initializes the AppLovin SDK with the base class's context, reporting an invalid-argument error
 * and returning false when no context is available.
 */
package app.ads.applovin

import com.applovin.sdk.AppLovinSdk
import com.evdetia.eltedor.sdk.define.mopub.network.error.ErrorCode
import ads.network.init.BeforeSdkInitNetwork

internal class AppLovinInitializer : BeforeSdkInitNetwork() {
    override fun isNetworkEnabled(): Boolean {
        val appContext = getContext()
        if (null == appContext) {
            reportError(ErrorCode.InvalidArguments, "invalid context instance!")
            return false
        }
        AppLovinSdk.initializeSdk(appContext)
        return true
    }
}
