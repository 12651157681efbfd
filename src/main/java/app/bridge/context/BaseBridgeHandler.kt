/*
 * Every step by default calls the next one, so a subclass overrides just the step where it
 * recognises its invoke names and defers to super for the rest.
 */
package app.bridge.context

import android.app.Activity
import android.content.pm.PackageManager
import app.report.inspect.BridgeRequest

/**
 * A page context that answers requests through overridable steps: an async request goes to
 * processRequest; a sync one through sendRequest, handleSendRequest and dispatchRequest to
 * createResponse. An invoke name that no step knows is answered as invalid.
 */
abstract class BaseBridgeHandler : BaseResponseClient() {
    override fun handleRequest(request: BridgeRequest): Boolean = processRequest(request)

    open fun processRequest(request: BridgeRequest): Boolean = dispatchInvalidInvoke(request)

    @Throws(PackageManager.NameNotFoundException::class)
    override fun buildResponse(request: BridgeRequest): BridgeResult = sendRequest(request)

    @Throws(PackageManager.NameNotFoundException::class)
    open fun sendRequest(request: BridgeRequest): BridgeResult = handleSendRequest(request)

    @Throws(PackageManager.NameNotFoundException::class)
    open fun handleSendRequest(request: BridgeRequest): BridgeResult = dispatchRequest(request)

    @Throws(PackageManager.NameNotFoundException::class)
    open fun dispatchRequest(request: BridgeRequest): BridgeResult = createResponse(request)

    @Throws(PackageManager.NameNotFoundException::class)
    open fun createResponse(request: BridgeRequest): BridgeResult =
        BridgeResult.failure("Invalid Invoke Name ${request.invokeName}")

    /**
     * Final, so readiness always runs through initialize() and then isAvailable(); subclasses
     * override one of those.
     */
    final override fun isReady(): Boolean = initialize()

    open fun initialize(): Boolean = isAvailable()

    open fun isAvailable(): Boolean = true

    /**
     * Null when the config holds no activity or holds a value of another type.
     */
    fun currentActivity(): Activity? = getConfigValue("CommonBridgeConfig.Activity") as? Activity
}
