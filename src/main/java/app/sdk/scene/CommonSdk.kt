/*
 * Initializes named scenes once per SDK, caching each scene's InitResult by scene name and
 * answering repeat initialize calls from that cache. initialize resolves the scene string to an
 * InitializeScene, runs scene-specific setup, then asks the overridable createResult for a result;
 * a null result is not cached and counts as finished. storeResult broadcasts an SdkInitialized
 * event when a scene turns successful, and handleEvent answers IsSdkInitialized queries for this
 * SDK name from the cache.
 */
package app.sdk.scene

import android.app.Activity
import android.util.Log
import app.event.EventArgs
import app.event.EventBus
import app.event.EventHandler
import app.sdk.center.params.ActivityLauncher
import app.sdk.center.params.SdkParams
import com.evdetia.eltedor.sdk.InitializeScene

open class CommonSdk(private val sdkName: String) : SdkApi, EventHandler {

    companion object {
        const val TAG = "CommonSdk"
    }

    /**
     * Set only by the ActivityRun scene; until then runOnUiThread does nothing.
     */
    private var mainActivity: Activity? = null
    /**
     * Scenes whose createResult returned null never get an entry, so their setup runs again on
     * every initialize call.
     */
    private val initResults = HashMap<String, InitResult>()

    private fun initScene(
        sceneName: String,
        configs: SdkParams?
    ) = try {
        // valueOf throws for an unknown scene name, so the catch turns it into a failed result,
        // which initialize then caches.
        val scene = InitializeScene.valueOf(sceneName)
        prepareScene(scene, configs)
        createResult(scene, configs)
    } catch (e: Exception) {
        Log.e(TAG, "initialize: initialize Sdk [$sdkName] error!", e)
        InitResult.failed("do initialize exception =>" + e.message)
    }

    private fun getInitResult(sceneName: String): InitResult? {
        return initResults[sceneName]
    }

    /** Registers for events or captures the main activity, depending on the scene */
    private fun prepareScene(scene: InitializeScene, configs: SdkParams?) {
        when (scene) {
            InitializeScene.ApplicationRun -> EventBus.register(this)
            InitializeScene.ActivityRun -> mainActivity = ActivityLauncher(configs).launch()
            else -> {}
        }
    }

    protected open fun createResult(
        scene: InitializeScene,
        configs: SdkParams?
    ): InitResult? {
        return null
    }

    private fun onSdkInitialized(args: EventArgs) {
        // Queries addressed to another SDK name are ignored.
        if (sdkName != args.findParam("name")) {
            return
        }

        // Prefers the requested scene's result, otherwise falls back to the first key in HashMap
        // iteration order, which is not insertion order.
        val result = if (initResults.containsKey(args.getParam("scene", ""))) {
            initResults[args.getParam("scene", "")]
        } else if (initResults.keys.isNotEmpty()) {
            initResults[initResults.keys.first()]
        } else {
            null
        }

        // With an empty cache no reply is set.
        if (result != null) {
            args.reply().set(result)
        }
    }

    protected open fun canRunScene(scene: String) = true

    final override fun isSceneEnabled(scene: String): Boolean {
        return canRunScene(scene)
    }

    override fun initialize(scene: String, configs: SdkParams?): Boolean {
        val initResult = getInitResult(scene)
        // A cached result short-circuits, so setup and createResult never run twice for the same
        // scene name.
        return if (initResult != null) {
            initResult.isFinished()
        } else {
            val result = initScene(scene, configs)
            if (result != null) {
                storeResult(scene, result)
                result.isFinished()
            } else {
                true
            }
        }
    }

    override fun getName() = sdkName

    override fun handleEvent(args: EventArgs) {
        when (args.eventName) {
            "CommonSdkEvents.IsSdkInitialized" -> onSdkInitialized(args)
        }
    }

    protected fun runOnUiThread(runnable: Runnable) {
        try {
            mainActivity?.runOnUiThread(runnable)
        } catch (e: Exception) {
            Log.e(TAG, "runOnUiThread: error in sdk", e)
        }
    }

    protected fun storeResult(sceneName: String, result: InitResult) {
        val pastResult = initResults[sceneName]
        initResults[sceneName] = result

        // Fires only on a change to success: the first success, or a success replacing a failed
        // result; a repeated success stays silent.
        if (pastResult?.isSuccess() != true && result.isSuccess()) {
            dispatchEvent(
                EventArgs(
                    "CommonSdkEvents.SdkInitialized",
                    mapOf("sdkName" to sdkName, "scene" to sceneName)
                )
            )
        }
    }

    protected fun dispatchEvent(event: EventArgs) {
        EventBus.dispatch(event)
    }
}
