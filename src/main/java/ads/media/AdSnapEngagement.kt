package ads.media

/** The engagement with one snap of an ad. */
data class AdSnapEngagement(val adTrackData: AdTrackData)
