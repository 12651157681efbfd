/*
 * Base for request handlers that answer a BridgeRequest through a responder installed by
 * setResponsible. Until a responder is set, both helpers do nothing and return false.
 */
package app.bridge.requests

import app.android.context.AndroidContext
import app.eltedor.core.bridge.context.dispatch.handlers.AbstractBridgeHandler
import app.report.inspect.BridgeRequest

abstract class AbstractRequestHandler: AbstractBridgeHandler(), AndroidContext.PostRequestListener {

    private var responsible: AndroidContext.RequestResponder? = null

    override fun setResponsible(responsible: AndroidContext.RequestResponder) {
        this.responsible = responsible
    }

    /**
     * Sends the response, which may be null, through the responder's error path and passes on its
     * boolean.
     */
    fun tryHandle(request: BridgeRequest, response: String?): Boolean {
        return responsible?.responseError(request, response) ?: false
    }

    fun tryFallback(request: BridgeRequest, response: String?): Boolean {
        return responsible?.responseSuccess(request, response) ?: false
    }
}
