/*
 * Attaches a response client to a bridge and its config, registers it on the event bus, and
 * answers requests by passing the request id, a success flag and optional data to the bridge. Both
 * fields are lateinit, so attach must run before any response, config or bridge call. Subclasses
 * may override isReady and handleEvent.
 */
package app.bridge.context

import android.util.Log
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.report.inspect.BridgeRequest
import app.event.EventArgs
import app.event.EventBus
import app.event.EventHandler

abstract class BaseResponseClient : RequestClient, EventHandler {

    /**
     * Set only in attach; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bridge: Bridge
    private lateinit var config: BridgeConfig

    /**
     * Returns isReady() once registered; an exception during setup is logged and yields false, but
     * fields assigned before it stay set.
     */
    override fun attach(bridge: Bridge, config: BridgeConfig): Boolean {
        try {
            this.bridge = bridge
            this.config = config

            EventBus.instance.register(this)

            return this.isReady()
        } catch (ex: Exception) {
            Log.e(TAG, "initialize: initialize response client error!", ex)
        }
        return false
    }

    /**
     * Default readiness is true, so attach succeeds unless a subclass says otherwise.
     */
    open fun isReady(): Boolean = true

    fun dispatchErrorResponse(request: BridgeRequest, responseData: String? = null): Boolean {
        return sendResponse(
            requestId = request.requestId,
            success = false,
            responseData = responseData
        )
    }

    fun dispatchSuccessResponse(request: BridgeRequest, responseData: String? = null): Boolean {
        return sendResponse(
            requestId = request.requestId,
            success = true,
            responseData = responseData
        )
    }

    private fun sendResponse(requestId: String, success: Boolean, responseData: String?): Boolean {
        return bridge.deliverResponse(requestId, success, responseData)
    }

    override fun handleEvent(args: EventArgs) {
        // No events are handled by default.
    }

    fun getConfigValue(name: String, defaultVal: Any? = null): Any? {
        return this.config.getValue(name, defaultVal = defaultVal)
    }

    /**
     * A missing value gives null; a value of the wrong class fails the reified cast, and that
     * failure is logged and also turned into null.
     */
    inline fun <reified TParameterType> getParameter(name: String): TParameterType? {
        try {
            val pValue = this.getConfigValue(name);
            if (pValue != null) {
                return pValue as TParameterType?;
            }
        } catch (e: Exception) {
            Log.e(TAG, "getParameter: get parameter error! name=>${name}", e)
        }

        return null
    }

    companion object {
        const val TAG = "BaseResponseClient"
    }

    /**
     * Reports true, meaning the request was handled, whatever the bridge returned for the error
     * response.
     */
    protected fun dispatchInvalidInvoke(request: BridgeRequest): Boolean {
        this.dispatchErrorResponse(request, "Invalid Invoke Name ${request.invokeName}")
        return true
    }

    protected fun callBridge(target: String, name: String, args: Any?) {
        this.bridge.dispatchEvent(target, name, args)
    }

    fun getBridge(): Bridge {
        return this.bridge;
    }

}
