/*
 * Initialises the attribution SDK from the SDK params and answers the organic-user event from the
 * conversion data the SDK reports. The listener is registered before start and stores that data,
 * and handleEvent reads it. Until the data has come, or if only the failure callback ever runs,
 * the event gets no reply.
 */
package sdk.appsflyer

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.event.EventArgs
import app.sdk.center.params.SdkParams
import app.sdk.scene.InitResult
import app.sdk.scene.SdkModule
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib

/**
 * The install-attribution SDK (AF): started with the application, its dev key from the meta-data
 * "AF_DEV_KEY". It keeps the conversion data the SDK delivers and answers "AF.IsOrganicUser" once
 * that data has come.
 */
class AppsFlyerSdkAdapter : SdkModule("AppsFlyer") {

    /**
     * Null until the SDK reports conversion data; each later report replaces the whole map.
     */
    private var conversionData: Map<String, Any>? = null

    override fun onInitAtScene(configs: SdkParams?): InitResult {
        // A null configs also ends here: the safe call yields null and the elvis returns the
        // failure.
        val context = configs?.getParam("Common.Context") as? Context
            ?: return InitResult.fail("no context in sdk params")
        val devKey = (configs.getParam("Common.MetaData") as? Bundle)?.get("AF_DEV_KEY")?.toString()
        if (devKey.isNullOrEmpty()) {
            return InitResult.fail("AF_DEV_KEY is empty")
        }
        AppsFlyerLib.getInstance().init(devKey, object : AppsFlyerConversionListener {
            override fun onConversionDataSuccess(data: Map<String, Any>) {
                conversionData = data
            }

            override fun onConversionDataFail(error: String?) {
                Log.e(TAG, "onConversionDataFail: error=>[$error]")
            }
        }, context.applicationContext)
        AppsFlyerLib.getInstance().start(context.applicationContext)
        return InitResult.success()
    }

    override fun handleEvent(args: EventArgs) {
        // Any af_status other than "Organic" answers false. Other event names go to the base
        // class.
        when (args.name) {
            "AF.IsOrganicUser" -> conversionData?.also { args.reply().set(it["af_status"] == "Organic") }
            else -> super.handleEvent(args)
        }
    }

    companion object {
        private const val TAG = "AppsFlyerSdk"
    }
}
