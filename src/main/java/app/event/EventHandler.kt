/*
 * The contract EventBus.register takes; each posted event arrives at handleEvent.
 */
package app.event

interface EventHandler {
    fun handleEvent(args: EventArgs)
}
