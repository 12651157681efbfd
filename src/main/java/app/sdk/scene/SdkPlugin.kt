/*
 * Binds the SDK to the ActivityRun scene; buildInitResult is final and forwards to onInitAtScene,
 * which returns null unless a subclass overrides it.
 */
package app.sdk.scene

import app.sdk.center.params.SdkParams
import com.evdetia.eltedor.sdk.InitializeScene

/**
 * An SDK that initialises when the main activity runs.
 */
abstract class SdkPlugin(name: String) : SceneBoundSdk(name, InitializeScene.ActivityRun) {
    final override fun buildInitResult(configs: SdkParams?): InitResult? = onInitAtScene(configs)

    open fun onInitAtScene(configs: SdkParams?): InitResult? = null
}
