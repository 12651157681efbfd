/*
 * Initializes the Xiaobu SDK as a plugin whose result arrives asynchronously. onInitAtScene
 * validates the configured key and secret through initSdk, starts XiaobuSdkManager.init with the
 * configured activity and returns a pending result. The InitCallback later reports success or
 * failure through setInitResult.
 */
package sdk.xiaobu

import android.util.Log
import app.sdk.scene.InitResult
import app.sdk.scene.SdkPlugin
import app.sdk.center.params.SdkParams
import ext.xiaobu.sdk.XiaobuSdkManager
import ext.xiaobu.sdk.callback.InitCallback

class XiaobuSdkAdapter : SdkPlugin("Xiaobu") {

    /**
     * Returns false only when the app key or secret is empty; true means init was started, not
     * that it succeeded.
     */
    private fun initSdk(configs: SdkParams?): Boolean {
        val sdkConfigs = XiaobuSdkConfigs(configs)
        val appkey = sdkConfigs.appKey
        if (appkey.isEmpty()) {
            Log.e(TAG, "initSdk: appkey is EMPTY!")
            return false
        }
        val appSecret = sdkConfigs.appSecret
        if (appSecret.isEmpty()) {
            Log.e(TAG, "initSdk: appSecret is EMPTY!")
            return false
        }
        val activity = sdkConfigs.activity
        XiaobuSdkManager.getInstance().init(activity, appkey, appSecret, object : InitCallback {
            override fun onFailure(code: Int, msg: String?) {
                Log.e(TAG, "initFailure: xiaobu sdk init " +
                        "fail! code=[$code], msg=[${msg}]")
                // The failure code and message are folded into the result text.
                setInitResult(false, "failCode=$code, message=$msg")
            }

            override fun onSuccess() {
                Log.d(TAG, "initSuccess: xiaobu sdk init success!")
                setInitResult(true)
            }
        })
        return true
    }

    override fun onInitAtScene(configs: SdkParams?): InitResult {
        val success = initSdk(configs)
        if (!success) {
            Log.e(TAG, "onInitAtScene: init sdk error")
            // One message covers both the empty-key and empty-secret cases; the log in initSdk
            // tells which one happened.
            return InitResult.fail("appkey or appSecret is EMPTY!")
        }
        // Pending until the SDK's callback sets the result.
        return InitResult.pending()
    }

    companion object {

        private const val TAG = "XiaobuSdk"
    }

}
