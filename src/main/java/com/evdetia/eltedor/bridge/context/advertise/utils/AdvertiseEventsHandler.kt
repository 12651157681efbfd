/*
 * Turns named event arguments into pairs of ad type and event kind and fans them out to registered
 * listeners. dispatchEvent maps each known event name to an AdvertiseType and Display or Click,
 * then notifyListeners calls each listener in the order it was added; a listener that throws is
 * logged and skipped. An unknown name, or no listener returning true, gives false.
 */
package com.evdetia.eltedor.bridge.context.advertise.utils

import android.util.Log
import app.event.EventArgs
import com.evdetia.eltedor.bridge.context.advertise.AdvertiseType

open class AdvertiseEventsHandler(listener: EventListener? = null) {
    enum class AdvertiseEventType {
        Display, Click
    }

    /**
     * Kept in the order listeners were added; duplicates are not filtered, so a listener added
     * twice is called twice.
     */
    private val listeners = ArrayList<EventListener>();

    init {
        if (listener != null) {
            addListener(listener);
        }
    }

    fun addListener(listener: EventListener) {
        listeners.add(listener);
    }

    fun dispatchEvent(args: EventArgs): Boolean {
        // Names must match exactly; MRec and Interstitial map only Display, so their Click names
        // fall through to false.
        when (args.name) {
            // Video Ad.
            "VideoAdEvents.Click" -> return notifyListeners(AdvertiseType.VideoAd, AdvertiseEventType.Click, args.params);
            "VideoAdEvents.Display" -> return notifyListeners(AdvertiseType.VideoAd, AdvertiseEventType.Display, args.params);
            // Splash Ad.
            "SplashAdvertiseEvents.Display" -> return notifyListeners(
                AdvertiseType.SplashAd,
                AdvertiseEventType.Display, args.params
            );
            "MRecAdvertiseEvents.Display" -> return notifyListeners(
                AdvertiseType.MRecAd,
                AdvertiseEventType.Display, args.params
            );
            "SplashAdvertiseEvents.Click" -> return notifyListeners(
                AdvertiseType.SplashAd,
                AdvertiseEventType.Click, args.params
            );
            "InterstitialAdvertiseEvents.Display" -> return notifyListeners(
                AdvertiseType.InterstitialAd,
                AdvertiseEventType.Display, args.params
            );
            // Banner Ad.
            "BannerAdvertiseEvents.Click" -> return notifyListeners(
                AdvertiseType.BannerAd,
                AdvertiseEventType.Click, args.params
            );
            "BannerAdvertiseEvents.Display" -> return notifyListeners(
                AdvertiseType.BannerAd,
                AdvertiseEventType.Display, args.params
            );
        }
        return false;
    }

    open fun notifyListeners(
        advertiseType: AdvertiseType,
        advertiseEventType: AdvertiseEventType,
        args: HashMap<String, Any?>
    ): Boolean {
        // Counts listeners that returned true; for example, three listeners returning true,
        // returning false and throwing give 1, so the result is true.
        var success = 0;
        for (i in listeners) {
            try {
                if (i.onAdvertiseEvent(advertiseType, advertiseEventType, args)) {
                    success++;
                }
            } catch (e: Exception) {
                Log.e(
                    TAG,
                    "onAdvertiseEvent: advertiseType=>[$advertiseType], eventType=>[$advertiseEventType]",
                    e
                );
            }
        }
        // With no listeners the count stays 0 and the event reports false.
        return success > 0;
    }

    /**
     * Implementations return true if they handled the event; the same args map is passed to every
     * listener.
     */
    interface EventListener {
        fun onAdvertiseEvent(
            advertiseType: AdvertiseType,
            advertiseEventType: AdvertiseEventType,
            args: HashMap<String, Any?>
        ): Boolean
    }

    companion object {
        private const val TAG = "AdvertiseEventsHandler";
    }

}
