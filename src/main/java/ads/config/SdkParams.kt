/*
 * Adapts the centre's params: getActivity asks an ActivityLauncher for the activity, and
 * getMetaData reads the meta-data Bundle.
 */
package ads.config

import android.app.Activity
import android.os.Bundle
import app.sdk.center.params.ActivityLauncher

/**
 * The SDK centre's params as the mediation set-up reads them: the main activity and the app's
 * meta-data ("Common.MetaData").
 */
class SdkParams(private val params: app.sdk.center.params.SdkParams?) {
    fun getActivity(): Activity? = ActivityLauncher(params).launch()

    /**
     * Null if params or the key is missing or the param is not a Bundle; otherwise
     * value.toString(), so an Int 5 gives "5".
     */
    fun getMetaData(name: String): String? =
        (params?.getParam("Common.MetaData") as? Bundle)?.get(name)?.toString()
}
