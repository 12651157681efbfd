/*
 * Delivers each event first to every registered handler in registration order, then to each
 * listener whose name equals the event's name, in the order added. post returns the same args
 * object, so a receiver's reply can be read after all receivers ran; dispatch and send both go
 * through it. Both lists are copy-on-write, so a receiver may register during a post: the running
 * loop keeps its snapshot and the newcomer first sees the next event.
 */
package app.event

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The process-wide event bus: each posted event reaches every registered handler and every
 * listener of its name, synchronously, on the posting thread.
 */
object EventBus {
    private const val TAG = "EventBus"

    private val handlers = CopyOnWriteArrayList<EventHandler>()
    private val listeners = CopyOnWriteArrayList<Pair<String, (EventArgs) -> Unit>>()

    val instance: EventBus
        get() = this

    fun register(handler: EventHandler) {
        // Registering the same handler twice still delivers each event to it once.
        handlers.addIfAbsent(handler)
    }

    fun unregister(handler: EventHandler) {
        handlers.remove(handler)
    }

    fun addListener(eventName: String, listener: (EventArgs) -> Unit) {
        // Duplicates are kept, so adding the same function twice calls it twice per event.
        listeners.add(eventName to listener)
    }

    /** A failing handler is logged and the others still receive the event. */
    fun post(args: EventArgs): EventArgs {
        for (handler in handlers) {
            try {
                handler.handleEvent(args)
            } catch (e: Exception) {
                Log.e(TAG, "post: handler error! event=>[${args.name}] handler=>[$handler]", e)
            }
        }
        for ((name, listener) in listeners) {
            if (name != args.name) continue
            try {
                listener(args)
            } catch (e: Exception) {
                Log.e(TAG, "post: listener error! event=>[${args.name}]", e)
            }
        }
        return args
    }

    fun dispatch(args: EventArgs): EventArgs = post(args)

    fun send(args: EventArgs): EventArgs.Reply = post(args).reply()
}

/** A reply value as a Boolean: only true is true. */
fun Any?.asBoolean(): Boolean = this == true
