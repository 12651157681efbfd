/*
 * Reports each video ad event to ReportBuilder and passes it on to a listener. sendEvent delivers
 * to one cached listener, set by setListener, under the object's lock. sendEventToListener
 * delivers to a listener the caller passes in. Events with no entry in the report map are still
 * delivered but are not reported. Subclasses supply release.
 */
package app.advertise.video

import android.util.Log
import app.report.ReportBuilder
import com.evdetia.eltedor.bridge.context.advertise.video.VideoAdEvent
import com.evdetia.eltedor.config.report.ReportEvents

abstract class VideoAdEventReporter {

    companion object {
        private const val TAG = "VideoAdListenerHelper"
        /**
         * Closed is reported as RewardVideoComplete. Events absent from this map go unreported.
         */
        private val videoEventReportMap = hashMapOf(
            VideoAdEvent.Requested to ReportEvents.RewardVideoRequest,
            VideoAdEvent.Loaded to ReportEvents.RewardVideoLoaded,
            VideoAdEvent.Displayed to ReportEvents.RewardVideoDisplay,
            VideoAdEvent.Clicked to ReportEvents.RewardVideoClick,
            VideoAdEvent.Reward to ReportEvents.RewardVideoReward,
            VideoAdEvent.Closed to ReportEvents.RewardVideoComplete,
            VideoAdEvent.Error to ReportEvents.RewardVideoError
        )
    }

    private var cachedListener : VideoAdListener? = null

    /**
     * Reporting errors are logged and swallowed, so the listener still receives the event.
     */
    private fun reportEvent(event: VideoAdEvent, map: HashMap<String, Any?>? = null) {
        try {
            videoEventReportMap[event]?.let {
                ReportBuilder.report(it, map)
            }
        } catch (e : Exception) {
            Log.e(TAG, "reportEvent: ", e)
        }
    }

    /**
     * Replaces any earlier listener and always returns true.
     */
    fun setListener(listener: VideoAdListener) : Boolean {
        synchronized(this) {
            cachedListener = listener
        }
        return true
    }

    /**
     * The report is made outside the lock, but the callback runs inside it, so setListener waits
     * until the callback returns. The default map is an empty HashMap, not null.
     */
    fun sendEvent(event: VideoAdEvent, map: HashMap<String, Any?>? = HashMap()) {
        reportEvent(event, map)

        synchronized(this) {
            cachedListener?.onEvent(event, map)

            // The cached listener receives no further events after these
            when (event) {
                // For example, after Loaded, a later Displayed event is still reported but reaches
                // no listener until setListener is called again.
                VideoAdEvent.Loaded, VideoAdEvent.Error, VideoAdEvent.Closed -> cachedListener = null
                else -> {
                }
            }
        }
    }

    /**
     * The cached listener is left untouched here. An exception thrown by this listener is caught
     * and logged, whereas in sendEvent it propagates to the caller.
     */
    fun sendEventToListener(listener : VideoAdListener, event: VideoAdEvent, map: HashMap<String, Any?>? = null) {
        try {
            reportEvent(event, map)
            listener.onEvent(event, map)
        } catch (e : Exception) {
            Log.e(TAG, "sendEventToListener: ", e)
        }
    }

    abstract fun release()
}
