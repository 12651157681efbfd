/*
 * Routes the advertise actions "reload", "hide" and "show" to the subclass's onReload, onHide and
 * onShow. Each call gets an AdvertiseEventListener built from the action and a fixed MRecAdEvent:
 * Loaded, Close or Display. Any other action name goes to BaseAdvertise. For "show", a
 * ProxyMRecListener fans each event out to both that listener and DisplayTracker.
 */
package advertise.mrec

import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.mrec.MRecAdEvent
import com.evdetia.eltedor.utils.EventUtils
import app.bridge.advertise.AdvertiseAction
import app.bridge.advertise.BaseAdvertise

abstract class MRecAdvertiseHandler : BaseAdvertise() {

    override fun onAdvertiseAction(advertiseAction: AdvertiseAction): Boolean {
        try {
            val action = advertiseAction.action
            when (action) {
                "reload" -> {
                    onReload(advertiseAction.parameters, AdvertiseEventListener(MRecAdEvent.Loaded, advertiseAction))
                    return true
                }
                "hide" -> {
                    onHide(advertiseAction.parameters, AdvertiseEventListener(MRecAdEvent.Close, advertiseAction))
                    return true
                }
                "show" -> {
                    val listener = ProxyMRecListener()
                    listener.addListener(AdvertiseEventListener(MRecAdEvent.Display, advertiseAction))
                    // Listeners are called in the order they are added, so the action's listener
                    // runs before DisplayTracker. A throw in one does not stop the other, because
                    // ProxyMRecListener catches per listener.
                    listener.addListener(DisplayTracker)
                    onShow(advertiseAction.parameters, listener)
                    return true
                }
                else -> {
                    return super.onAdvertiseAction(advertiseAction)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onHandlePostAction: action=>[$advertiseAction]", e)
            // Returning true reports the action as handled to the caller even when a handler
            // threw, and the exception is only logged.
            return true
        }
    }

    override fun release() {
        // Release hides the ad with no parameters, and the resulting events are only logged.
        onHide(null, LoggingListener)
    }

    abstract fun onReload(parameters: JSONObject?, listener: MRecAdListener)

    abstract fun onHide(parameters: JSONObject?, listener: MRecAdListener)

    abstract fun onShow(parameters: JSONObject?, listener: MRecAdListener)

    /**
     * 日志监听器
     */
    object LoggingListener : MRecAdListener {
        override fun onEvent(event: MRecAdEvent, args: Any?) {
            Log.d(TAG, "loadAdvertise: event=>[$event], args=>[$args]")
        }
    }

    /**
     * 展示跟踪事件
     */
    object DisplayTracker : MRecAdListener {

        override fun onEvent(event: MRecAdEvent, args: Any?) {
            // Events other than Display are ignored, so one tracking event is posted per Display
            // callback.
            if (MRecAdEvent.Display == event) {
                EventUtils.postEvent("MRecAdvertiseEvents.Display")
            }
        }
    }

    companion object {
        private const val TAG = "MRecAdvertise"
    }
}
