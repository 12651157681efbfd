package ads.media

/** The ad request a tracked ad answered. */
data class AdRequest(val requestId: String)
