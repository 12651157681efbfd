/*
 * Starts the Facebook Audience Network and Verizon ad SDKs. Without a context, it reports an
 * invalid-argument error and returns false before either SDK is touched.
 */
package app.ads.facebook

import com.evdetia.eltedor.sdk.define.mopub.network.error.ErrorCode
import com.facebook.ads.AudienceNetworkAds
import com.verizon.ads.VASAds
import app.eltedor.ElteDorApp
import ads.network.init.BeforeSdkInitNetwork

internal class FacebookVerizonInitializer : BeforeSdkInitNetwork() {

    override fun isNetworkEnabled(): Boolean {
        val appContext = getContext()
        if (null == appContext) {
            reportError(ErrorCode.InvalidArguments, "invalid context instance!")
            return false
        }

        // init facebook ads
        if (!AudienceNetworkAds.isInitialized(appContext)) {
            // Facebook is initialized only when it is not already initialized, so repeated calls
            // skip it; the init listener ignores its result.
            val initSettings: AudienceNetworkAds.InitSettings = AudienceNetworkAds.buildInitSettings(appContext)
                .withInitListener { }
            initSettings.initialize()
        }

        // init verizon ads
        VASAds.initialize(ElteDorApp.instance, "")

        // Success is returned after Verizon is initialized, which happens on every call and uses
        // the application singleton rather than the checked context.
        return true
    }

}
