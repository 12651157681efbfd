/*
 * Turns an HTTP send into a published HttpClientEvents.SendRequest event and reports whatever
 * Boolean the event's result converts to.
 */
package app.events.http

import app.shell.core.bridge.context.http.model.HttpRequestObject
import com.evdetia.eltedor.sdk.define.http.HttpClient
import com.evdetia.eltedor.sdk.define.http.HttpRequestMethods
import com.evdetia.eltedor.utils.EventUtils

object HttpEventSender {
    /**
     * The listener defaults to null and is still placed in the event map under its key.
     */
    fun sendRequest(request: HttpRequestObject, method: HttpRequestMethods, listener: HttpClient.Listener? = null): Boolean {
        // Hands the request to the HTTP client through the event system.
        return EventUtils.createEvent(
            "HttpClientEvents.SendRequest",
            mapOf(
                Pair("request", request),
                Pair("method", method),
                Pair("listener", listener)
            )
        ).send().asBoolean()
    }
}
