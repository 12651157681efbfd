/*
 * Forwards MoPub banner callbacks as banner events through dispatchEvent, each with the banner's
 * ad unit id under "adid". Load, failure and click are forwarded; expand and collapse are ignored.
 */
package core.shell.runtime.bridge.context.advertise.mopub.banner

import app.advertise.multibanner.BannerListenerHelper
import com.evdetia.eltedor.bridge.context.advertise.banner.BannerAdEvent
import com.mopub.mobileads.MoPubErrorCode
import com.mopub.mobileads.MoPubView

/**
 * Turns a MoPub banner's callbacks into banner events for the bound listener.
 */
class MoPubBannerListener : BannerListenerHelper(), MoPubView.BannerAdListener {
    /**
     * Builds a new map on every call, so adding "error" for one event leaves other events'
     * arguments unchanged.
     */
    private fun args(banner: MoPubView) = hashMapOf<String, Any?>("adid" to banner.adUnitId)

    override fun onBannerLoaded(banner: MoPubView) {
        dispatchEvent(BannerAdEvent.Loaded, args(banner))
    }

    override fun onBannerFailed(banner: MoPubView, errorCode: MoPubErrorCode) {
        // The error code is sent as its enum name.
        dispatchEvent(BannerAdEvent.Error, args(banner).apply { put("error", errorCode.name) })
    }

    override fun onBannerClicked(banner: MoPubView) {
        dispatchEvent(BannerAdEvent.Click, args(banner))
    }

    override fun onBannerExpanded(banner: MoPubView) {
    }

    override fun onBannerCollapsed(banner: MoPubView) {
    }
}
