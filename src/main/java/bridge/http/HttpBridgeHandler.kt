/*
 * Serves bridge requests named "POST" or "GET" by parsing the parameters into an HttpRequestObject
 * and handing it to HttpEventSender with the matching method. The HTTP result comes back through
 * an HttpClient.Listener, which answers the original bridge request with success or error. The
 * boolean returned only says whether the request was handed off, not whether the HTTP call
 * succeeded.
 */
package bridge.http

import android.util.Log
import app.bridge.context.BaseBridgeHandler
import app.shell.core.bridge.context.http.model.HttpRequestObject
import app.report.inspect.BridgeRequest
import app.events.http.HttpEventSender
import com.alibaba.fastjson.JSON
import com.evdetia.eltedor.sdk.define.http.HttpClient
import com.evdetia.eltedor.sdk.define.http.HttpRequestMethods

class HttpBridgeHandler : BaseBridgeHandler() {
    /**
     * Yields sendRequest's value when parsing works. It yields false, with no response dispatched,
     * when the parse gives null or throws.
     */
    private fun executeBridgeRequest(request: BridgeRequest, method: HttpRequestMethods): Boolean {
        return try {
            val requestObject = JSON.parseObject(request.parameters, HttpRequestObject::class.java)
            if (requestObject == null) {
                Log.d(TAG, "executeBridgeRequest: invalid request object received!, requestObject=>[${request.parameters}]")
                false
            } else {
                HttpEventSender.sendRequest(requestObject, method, object : HttpClient.Listener {
                    override fun onResult(isOk: Boolean, ret: String?) {
                        // Success needs both the ok flag and a non-null body; an ok result with a
                        // null body is dispatched as an error carrying null.
                        if (isOk && ret != null) {
                            dispatchSuccessResponse(request, ret)
                        } else {
                            dispatchErrorResponse(request, ret)
                        }
                    }
                })
            }
        } catch (e: Exception) {
            Log.e(TAG, "executeBridgeRequest: request=>[${request}], method=>[${method}]", e)
            return false
        }
    }

    override fun handleRequest(request: BridgeRequest): Boolean {
        // Names are matched by exact string equality, so "post" falls through to the base handler.
        return when (request.invokeName) {
            "POST" -> executeBridgeRequest(request, HttpRequestMethods.POST)
            "GET" -> executeBridgeRequest(request, HttpRequestMethods.GET)
            else -> super.handleRequest(request)
        }
    }

    companion object {
        private const val TAG = "HttpClientContext"
    }
}
