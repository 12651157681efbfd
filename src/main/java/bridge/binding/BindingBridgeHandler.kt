/*
 * Handles bridge requests named "bind". It parses the JSON parameters, requires a non-empty
 * channel, and forwards them through an event request with a LoginListener. The listener later
 * answers the original bridge request with the code or error and records a bind success or failure
 * report. If no handler replies successfully to the event, the request is answered with an error
 * at once.
 */
package bridge.binding

import android.util.Log
import app.shell.core.account.login.LoginListener
import app.bridge.context.BaseBridgeHandler
import app.report.inspect.BridgeRequest
import app.report.ReportBuilder
import com.alibaba.fastjson.JSON
import com.evdetia.eltedor.config.report.ReportEvents
import com.evdetia.eltedor.utils.EventUtils

class BindingBridgeHandler : BaseBridgeHandler() {
    /**
     * Returns true once the login event is accepted, with the real answer arriving later through
     * the listener. For validation failures it returns the result of dispatchErrorResponse, and it
     * returns false when anything throws.
     */
    private fun handleBindingRequest(request: BridgeRequest): Boolean {
        try {
            val parameters = JSON.parseObject(request.parameters)
            // A null parse result is answered as a bad request rather than being left to fail on
            // getString.
            if (parameters == null) {
                Log.e("BaseResponseClient", "handleBindingRequest: invalid request parameters!")
                return dispatchErrorResponse(request, "invalid request parameters!")
            }
            val channel = parameters.getString(CHANNEL)
            // Both a missing channel and an empty one such as {"channel":""} are rejected here.
            if (channel.isNullOrEmpty()) {
                Log.e("BaseResponseClient", "handleBindingRequest: invalid channel! params=>[${request.parameters}]")
                return dispatchErrorResponse(request, "invalid channel! params=>[${request.parameters}]")
            }
            // The whole parsed parameter object is forwarded, not just the channel, so the login
            // handler sees every field the caller sent.
            val bindingEventResult = EventUtils.requestEvent("AccountEvents.Login", mapOf(
                CHANNEL to channel,
                "parameters" to parameters,
                "listener" to object : LoginListener {
                    override fun onLoginSuccess(code: String) {
                        Log.d("BaseResponseClient", "onLoginSuccess: wx open login code received")
                        dispatchSuccessResponse(request, code)
                        ReportBuilder.addArg(ReportEvents.AccountBindSuccess, mapOf(
                            CHANNEL to channel,
                            "code" to code
                        ))
                    }

                    // A null message goes to the error response unchanged but becomes an empty
                    // string in the report map.
                    override fun onLoginError(msg: String?) {
                        Log.d("BaseResponseClient", "onLoginError: wx open error. error=>[${msg}]")
                        dispatchErrorResponse(request, msg)
                        ReportBuilder.addArg(ReportEvents.AccountBindFail, mapOf(
                            CHANNEL to channel,
                            "error" to (msg ?: "")
                        ))
                    }
                }))

            // A reply that isn't a success means no listener callback will answer the request, so
            // it is answered and reported here with fixed messages.
            if (!bindingEventResult.reply().isSuccess()) {
                val result = dispatchErrorResponse(request, "no login handler")
                ReportBuilder.addArg(ReportEvents.AccountBindFail, mapOf(
                    CHANNEL to channel,
                    "error" to "request unhandled"
                ))
                return result
            }
            return true
        } catch (e: Exception) {
            Log.e("BaseResponseClient", "handleBindingRequest: request=>[${request}]", e)
            return false
        }
    }

    override fun handleRequest(request: BridgeRequest): Boolean {
        return when (request.invokeName) {
            BIND -> handleBindingRequest(request)
            else -> super.handleRequest(request)
        }
    }

    /**
     * CHANNEL is both the key read from the request parameters and the key used in the event and
     * report maps.
     */
    companion object {
        private const val BIND = "bind"
        private const val CHANNEL = "channel"
    }
}
