/*
 * Forwards emit requests from the event bus into the page; any other event goes to the base
 * handler.
 */
package app.bridge.events

import app.bridge.context.BaseBridgeHandler
import app.event.EventArgs

/**
 * The page's event channel: each "BridgeEvents.Emit" {target, name, args} on the bus goes to the
 * page's onEvent.
 */
class BridgeEventsContext : BaseBridgeHandler() {
    override fun handleEvent(args: EventArgs) {
        when (args.name) {
            "BridgeEvents.Emit" -> {
                callBridge(args.getString("target"), args.getString("name"), args.get("args"))
                // The sender's reply becomes true whenever callBridge returns, whatever the page
                // does with the call.
                args.reply().set(true)
            }
            else -> super.handleEvent(args)
        }
    }
}
