/*
 * Binds a CommonSdk to one InitializeScene: only that scene checks isInitReady when asked whether
 * it is enabled, and only it gets a result, from buildInitResult or ok by default. Other scenes
 * stay enabled and produce no result. setInitResult lets subclasses report a later outcome for the
 * bound scene.
 */
package app.sdk.scene

import app.sdk.center.params.SdkParams
import com.evdetia.eltedor.sdk.InitializeScene

abstract class SceneBoundSdk(sdkName: String, private val initScene: InitializeScene) : CommonSdk(sdkName) {
    final override fun canRunScene(scene: String): Boolean {
        if (!super.canRunScene(scene))
            return false

        // Unlike initialize, this valueOf call is not caught, so an unknown scene name throws
        // here.
        return if (InitializeScene.valueOf(scene) == initScene) {
            isInitReady()
        } else {
            true
        }
    }

    final override fun createResult(scene: InitializeScene, configs: SdkParams?): InitResult? {
        if (scene == initScene) {
            // The result is never null, so the bound scene is always cached and not rebuilt.
            return buildInitResult(configs) ?: InitResult.ok()
        } else {
            return super.createResult(scene, configs)
        }
    }

    protected abstract fun buildInitResult(configs: SdkParams?): InitResult?

    protected open fun isInitReady(): Boolean {
        return true;
    }

    protected fun setInitResult(isSuccess: Boolean, message: String = "") {
        // Overwrites the cached result; a failed-to-successful change dispatches the
        // SdkInitialized event.
        storeResult(initScene.name, InitResult.of(isSuccess, message))
    }
}
