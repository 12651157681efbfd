package ads.media

/** How the tracked ad was rendered: the metadata of the ad shown, when known. */
data class AdRenderConfig(val adMetadata: AdEntity?)
