/*
 * Composite advertise context that fans out to registered child contexts. Processor lookups and
 * invocations go to the first child that knows the name and otherwise fall back to the inherited
 * behaviour. Initialization runs the parent's setup, then initializes each child. Children must be
 * added with addAdvertiseContext before initialize, or they are not initialized.
 */
package app.bridge.advertise

import android.util.Log
import app.advertise.event.meta.AdvertiseInfo
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.bridge.context.BridgeResult
import app.report.inspect.BridgeRequest as RequestMessage

open class AdvertiseManager : AdvertiseContext() {
    private val advertiseContexts = mutableListOf<AdvertiseContext>()


    override fun getContextInfo(): AdvertiseInfo? {
        return null
    }

    private fun initAll(bridge: Bridge, config: BridgeConfig): Boolean {
        // all stops at the first child returning false, so later children stay uninitialized. The
        // failure is only logged.
        return advertiseContexts.all { it.initialize(bridge, config) }.also {
            if (!it) {
                Log.e(
                    "BaseResponseClient",
                    "initializeAllAdvertiseContexts: init all advertise context fail!"
                )
            }
        }
    }

    override fun findProcessor(typeName: String): AdvertiseProcessor? {
        for (context in advertiseContexts) {
            val processor = context.findProcessor(typeName)
            if (processor != null)
                return processor
        }
        // Children are searched in registration order, and the first match wins.
        return super.findProcessor(typeName)
    }

    /**
     * A request goes to the first context holding the named ad, so that context's own actions
     * (such as createAdvertise) answer it.
     */
    override fun invokeAdvertise(invokeName: String, invokeAction: String, request: RequestMessage): BridgeResult {
        val context = advertiseContexts.firstOrNull { it.findProcessor(invokeName) != null }
        return context?.invokeAdvertise(invokeName, invokeAction, request) ?: super.invokeAdvertise(invokeName, invokeAction, request)
    }

    fun addAdvertiseContext(advertiseContext: AdvertiseContext) {
        advertiseContexts.add(advertiseContext)
    }

    override fun initialize(bridge: Bridge, config: BridgeConfig): Boolean {
        return if (super.initialize(bridge, config)) {
            // The children's result is discarded: initialize returns true whenever the parent
            // setup succeeds.
            initAll(bridge, config)
            true
        } else {
            false
        }

    }
}
