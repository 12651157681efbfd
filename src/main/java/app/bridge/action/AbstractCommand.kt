package app.bridge.action

import app.bridge.context.AdResult
import app.android.context.AndroidContext
import app.eltedor.core.bridge.context.dispatch.handlers.AbstractBridgeHandler

abstract class AbstractCommand : AbstractBridgeHandler(), AndroidContext.RequestListener {

    /**
     * Subclasses get an empty result here instead of calling AdResult's companion directly.
     */
    protected fun emptyResult(): AdResult {
        return AdResult.Companion.empty()
    }
}
