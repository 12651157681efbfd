/*
 * Routes each BridgeRequest to the RequestClient stored under its target name, in a map from
 * context name to client. Clients must be registered before attach to be attached to the bridge
 * and config. Exceptions from clients are logged and returned as false or as an error result.
 */
package app.bridge.context

import android.util.Log
import app.bridge.Bridge
import app.bridge.config.BridgeConfig
import app.report.inspect.BridgeRequest
import com.evdetia.eltedor.bridge.context.JavascriptContexts

open class ContextRouter : ContextHandler {

    companion object{
        const val TAG = "BridgeResponse"
    }

    private var bridge: Bridge? = null

    private var contextClients = HashMap<String, RequestClient>()

    override fun attach(bridge: Bridge, config: BridgeConfig) :Boolean{
        this.bridge = bridge
        contextClients.forEach {
            it.value.attach(bridge, config)
        }
        return true
    }

        override fun handleRequest(request: BridgeRequest): Boolean {
        try {
            // An unknown target returns false without logging.
            if(!contextClients.containsKey(request.target)) return false
            return contextClients[request.target]?.handleRequest(request) ?: false
        }catch (e:Exception){
            Log.e(TAG, "handleRequest: handle response error!" , e)
            return false
        }
    }

    final override fun registerContext(contextName: JavascriptContexts, context: RequestClient) {
        // The key is the enum constant's name, which must equal request.target; registering the
        // same name again replaces the earlier client.
        contextClients[contextName.name] = context
    }

    override fun buildResponse(request: BridgeRequest): BridgeResult {
        try {
            if(!contextClients.containsKey(request.target)) return BridgeResult.failure("target [${request.target}] NOT exist!")
            return contextClients[request.target]?.buildResponse(request) ?: BridgeResult.failure("response client is NULL")
        }catch (e:Exception){
            Log.e(TAG, "handleRequest: handle response error!" , e)
            // A thrown exception becomes an error result carrying its message, or an empty string
            // when the message is null.
            return BridgeResult.error(e.message ?: "")
        }
    }
}
