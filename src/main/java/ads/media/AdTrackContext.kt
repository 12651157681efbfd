package ads.media

/** Where a track report comes from (e.g. the screen or view that showed the ad). */
data class AdTrackContext(val source: String)
