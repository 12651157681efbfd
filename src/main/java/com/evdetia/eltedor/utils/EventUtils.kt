/*
 * Wraps EventBus so callers name an event and pass a map instead of building EventArgs. Handlers'
 * replies come back on the same EventArgs that post returns, and requestEvent, emitEvent and
 * register read their results from it.
 */
package com.evdetia.eltedor.utils

import app.bridge.context.BridgeResult
import app.event.EventArgs
import app.event.EventBus
import app.sdk.scene.InitResult

/**
 * Shortcuts over the event bus by event name.
 */
object EventUtils {

    fun createEvent(eventName: String, args: Map<String, Any?> = emptyMap()): EventArgs {
        return EventArgs(eventName, args)
    }

    /**
     * Returns the EventArgs that EventBus.post gives back, so any replies set by handlers can be
     * read from it.
     */
    fun postEvent(eventName: String, args: Map<String, Any?> = emptyMap()): EventArgs {
        return EventBus.post(createEvent(eventName, args))
    }

    /** Posts the event and gives it back with every reply its handlers set. */
    fun requestEvent(eventName: String, args: Map<String, Any?> = emptyMap()): EventArgs {
        return postEvent(eventName, args)
    }

    fun addEventListener(eventName: String, listener: (EventArgs) -> Unit) {
        EventBus.addListener(eventName, listener)
    }

    /** Sends an event to the page's onEvent(target, name, args), through its BridgeEvents context. */
    fun emitEvent(target: String, name: String, args: Any?): BridgeResult {
        val event = postEvent("BridgeEvents.Emit", mapOf("target" to target, "name" to name, "args" to args))
        // Success needs a handler to have marked the reply successful. Otherwise the failure names
        // the target and the event name joined by a dot.
        return if (event.reply().isSuccess()) BridgeResult.success(true) else BridgeResult.failure("no page to receive [$target.$name]")
    }

    /**
     * Runs block once the SDK named sdkName is initialised: now if it already is, else when its
     * "CommonSdkEvents.SdkInitialized" comes.
     */
    fun register(sdkName: String, block: () -> Unit) {
        // Anything other than a successful InitResult, including no reply, counts as not yet
        // initialised.
        val result = postEvent("CommonSdkEvents.IsSdkInitialized", mapOf("name" to sdkName)).reply().value
        if ((result as? InitResult)?.isSuccess() == true) {
            // In this case block runs synchronously on the caller's thread; otherwise it runs on
            // whichever thread posts the init event.
            block()
            return
        }
        // Keeps block to one run even if the init event comes again. The listener itself stays
        // added and skips later events.
        var done = false
        addEventListener("CommonSdkEvents.SdkInitialized") {
            if (!done && it.getString("sdkName") == sdkName) {
                done = true
                block()
            }
        }
    }
}
