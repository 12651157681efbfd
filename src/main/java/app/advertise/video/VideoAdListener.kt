/*
 * Receives video ad events together with an optional map of arguments.
 */
package app.advertise.video

import com.evdetia.eltedor.bridge.context.advertise.video.VideoAdEvent

interface VideoAdListener {
    fun onEvent(eventType: VideoAdEvent, args: HashMap<String, Any?>?)
}
