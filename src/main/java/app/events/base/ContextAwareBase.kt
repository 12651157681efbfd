/*
 * Subclasses receive a Context through onContextReady.
 */
package app.events.base

import android.content.Context

abstract class ContextAwareBase {
    abstract fun onContextReady(context: Context)
}
