/*
 * Binds the SDK to the ApplicationRun scene and routes the final buildInitResult through
 * onInitAtScene to initialize, which subclasses override; when neither is overridden the result is
 * null.
 */
package app.sdk.scene

import app.sdk.center.params.SdkParams
import com.evdetia.eltedor.sdk.InitializeScene

/**
 * An SDK that initialises when the application runs.
 */
abstract class SdkModule(name: String) : SceneBoundSdk(name, InitializeScene.ApplicationRun) {
    final override fun buildInitResult(configs: SdkParams?): InitResult? = onInitAtScene(configs)

    open fun onInitAtScene(configs: SdkParams?): InitResult? = initialize(configs)

    open fun initialize(configs: SdkParams?): InitResult? = null
}
