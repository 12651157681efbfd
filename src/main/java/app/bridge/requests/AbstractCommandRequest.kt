/*
 * Subclasses give one invoke name and implement handle(); canHandle selects them, and
 * handleRequest just forwards.
 */
package app.bridge.requests

import app.report.inspect.BridgeRequest

/**
 * An async command of the Android context, answering the one invoke name it is given.
 */
abstract class AbstractCommandRequest(private val name: String) : AbstractRequestHandler() {
    /**
     * An exact, case-sensitive match of the whole name.
     */
    override fun canHandle(request: BridgeRequest): Boolean = request.invokeName == name

    override fun handleRequest(request: BridgeRequest): Boolean = handle(request)

    abstract fun handle(request: BridgeRequest): Boolean
}
