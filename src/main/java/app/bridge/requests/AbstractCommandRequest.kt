package app.bridge.requests

import app.report.inspect.BridgeRequest2

/**
 * An async command of the Android context, answering the one invoke name it is given.
 */
abstract class AbstractCommandRequest(private val name: String) : AbstractRequestHandler() {
    override fun canHandle(request: BridgeRequest2): Boolean = request.invokeName == name

    override fun handleRequest(request: BridgeRequest2): Boolean = handle(request)

    abstract fun handle(request: BridgeRequest2): Boolean
}
