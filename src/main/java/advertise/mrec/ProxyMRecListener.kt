/*
 * Forwards each MRecAdListener event to every added listener, in insertion order. An exception
 * from one listener is logged and swallowed, so the remaining listeners still receive the event.
 */
package advertise.mrec

import android.util.Log
import com.evdetia.eltedor.bridge.context.advertise.mrec.MRecAdEvent

class ProxyMRecListener : MRecAdListener {

    private val proxyListeners = mutableListOf<MRecAdListener>()

    override fun onEvent(event: MRecAdEvent, args: Any?) {
        for (listener in proxyListeners) {
            try {
                listener.onEvent(event, args)
            } catch (e: Exception) {
                Log.e(TAG, "onEvent: event=>[$event], args=>[$args]", e)
            }
        }
    }

    fun addListener(listener: MRecAdListener) {
        this.proxyListeners.add(listener)
    }

    companion object {
        private const val TAG = "ProxyMRecListener"
    }
}
