/*
 * Gives network initializers the activity, application context, MoPub SDK adapter and SDK
 * parameters through an injected SdkManager. Until setManager is called, every getter returns
 * null.
 */
package ads.network.init

import android.app.Activity
import android.content.Context
import app.events.activity.MoPubSdkAdapter
import ads.config.SdkParams
import ads.network.SdkManager

abstract class AdapterContextBase : AdapterContext() {

    private var manager: SdkManager? = null

    fun setManager(manager: SdkManager) {
        this.manager = manager
    }

    fun getActivity(): Activity? {
        return getParams()?.getActivity()
    }

    fun getContext(): Context? {
        // This is null whenever no activity is available.
        return getActivity()?.applicationContext
    }

    fun getMoPubSdk(): MoPubSdkAdapter? {
        return manager?.getMoPubSdk()
    }

    fun getParams(): SdkParams? {
        return manager?.getParams()
    }
}
