package app.events.base

import android.content.Context

/**
 * Subclass of ContextAwareBase that ignores the context once ready.
 */
class ContextEventHandler : ContextAwareBase() {
    override fun onContextReady(context: Context) {
        // Nothing to do with the context here.
    }
}
