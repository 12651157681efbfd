/*
 * Holds one banner listener, forwards banner events to it under a lock, and reports displays. The
 * listener is dropped after a terminal event, so setListener must be called again before later
 * events reach anyone.
 */
package app.advertise.multibanner

import android.util.Log
import com.evdetia.eltedor.bridge.context.advertise.banner.BannerAdEvent
import com.evdetia.eltedor.config.report.ReportEvents
import app.report.ReportBuilder

open class BannerListenerHelper {
    private val TAG = "BannerListenerHelper"
    /**
     * Only Display has a mapping, so reportEvent sends nothing for other events.
     */
    private val bannerAdEvent2ReportEventMap = hashMapOf(
        BannerAdEvent.Display to ReportEvents.BannerAdDisplay,
    )

    private var cachedListener: BannerListener? = null
    private fun reportEvent(event: BannerAdEvent) {
        try {
            val reportEvents = bannerAdEvent2ReportEventMap[event]
            if (reportEvents != null) {
                ReportBuilder.sendEvent(reportEvents)
            }
        } catch (e: Exception) {
            // Reporting failures are logged and swallowed, so onDisplay does not throw from
            // sending.
            Log.e(TAG, "sendEventToListener: ", e)
        }
    }

    open fun onDisplay() {
        reportEvent(BannerAdEvent.Display)
    }
    open fun onReset() {
    }
    fun setListener(listener: BannerListener): Boolean {
        synchronized(this) {
            cachedListener = listener
            // Always returns true. Any previous listener is replaced, not chained.
            return true
        }
    }
    fun dispatchEvent(event: BannerAdEvent, args: HashMap<String, Any?> = HashMap()) {
        synchronized(this) {
            cachedListener?.onEvent(event, args)
            // Loaded, Error and Close end the subscription: the listener still receives that
            // event, then is cleared.
            if (event == BannerAdEvent.Loaded
                || event == BannerAdEvent.Error
                || event == BannerAdEvent.Close) {
                cachedListener = null
            }
        }
    }
}
