/*
 * Holds SdkApi objects by name plus one shared params object, and starts them for a scene in two
 * passes: initialize each SDK, run onAllInitialized, check that each is enabled for the scene,
 * then run onAllFinished.
 */
package app.sdk.center

import android.util.Log
import app.sdk.center.params.SdkParams
import app.sdk.scene.SdkApi
import com.evdetia.eltedor.sdk.InitializeScene

open class SdkCenter {
    companion object {
        private const val TAG = "SdkCenter"
    }

    private var params: SdkParams? = null

    /**
     * Keyed by getName(); HashMap iteration order, not registration order, decides the order in
     * which SDKs initialize.
     */
    private val sdks = HashMap<String, SdkApi>()

    fun addSdk(newSdk: SdkApi) {
        // A second SDK with the same name replaces the first one.
        sdks[newSdk.getName()] = newSdk
    }

    fun getParams(): SdkParams? = params

    fun findSdk(sdkName: String): SdkApi? = sdks[sdkName]

    inline fun <reified TSdkObject : SdkApi> findSdkOf(sdkName: String): TSdkObject? {
        val sdk = findSdk(sdkName) ?: return null
        // Returns null both when no SDK has the name and when the SDK is not of the requested
        // type.
        return if (sdk is TSdkObject) sdk else null
    }

    /**
     * Stops at the first failing step and returns false; with no SDKs, only the two hooks decide
     * the result.
     */
    fun initialize(scene: InitializeScene): Boolean {
        if (sdks.isNotEmpty()) {
            for (s in sdks) {
                if (!s.value.initialize(scene.name, params)) {
                    Log.e(TAG, "initialize: sdk initialize fail! sdkName=>[${s.value.getName()}] sceneName=>[${scene.name}], params=>[$params]")
                    Log.e(TAG, "initialize: initialize sdk fail!")
                    return false
                }
            }
        }
        // DES: 统一处理初始化回调
        if (!onAllInitialized()) {
            Log.e(TAG, "initialize: on all sdk initialize handler fail!")
            return false
        }
        if (sdks.isNotEmpty()) {
            for (s in sdks) {
                if (!s.value.isSceneEnabled(scene.name)) {
                    Log.e(TAG, "initialize: initialize finish sdk fail!")
                    return false
                }
            }
        }
        // DES: 统一处理初始化完成回调
        if (!onAllFinished()) {
            Log.e(TAG, "initialize: on all sdk initialize finish handler fail!")
            return false
        }
        Log.d(TAG, "initialize: all sdk initialize finish success! count=>[${sdks.size}]")
        return true
    }

    fun setParams(params: SdkParams) {
        this.params = params
    }

    // 全部initialize(SdkApi)结束后的处理
    open fun onAllInitialized(): Boolean = true

    // 全部finish(SdkApi)结束后的处理
    open fun onAllFinished(): Boolean = true
}
