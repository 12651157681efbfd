/*
 * Single-method callback through which banner ad events and their argument map reach a receiver.
 */
package app.advertise.multibanner

import com.evdetia.eltedor.bridge.context.advertise.banner.BannerAdEvent

fun interface BannerListener {
    /**
     * 接收到广告事件回调
     */
    fun onEvent(
        eventType: BannerAdEvent,
        args: HashMap<String, Any?>
    )
}
