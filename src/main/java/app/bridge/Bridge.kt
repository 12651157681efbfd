/*
 * Declares the bridge contract: sendRequest and postRequest carry the JavascriptInterface
 * annotation for WebView exposure, while the other methods have none.
 */
package app.bridge

import android.webkit.JavascriptInterface

interface Bridge {
    @JavascriptInterface
    fun sendRequest(request: String): String
    @JavascriptInterface
    fun postRequest(request: String): Boolean

    fun deliverResponse(requestId: String, success: Boolean, response: String?): Boolean

    fun dispatchEvent(eventTarget: String, eventName: String, eventArgs: Any?)

    fun initialize(): Boolean
}
