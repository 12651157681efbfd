package app.bridge.action

import app.bridge.context.BridgeResult
import app.android.context.AndroidContext
import app.eltedor.core.bridge.context.dispatch.handlers.AbstractBridgeHandler

abstract class AbstractCommand : AbstractBridgeHandler(), AndroidContext.RequestListener {

    /**
     * Subclasses get an empty result here instead of calling BridgeResult's companion directly.
     */
    protected fun emptyResult(): BridgeResult {
        return BridgeResult.Companion.empty()
    }
}
