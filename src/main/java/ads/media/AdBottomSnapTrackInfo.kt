package ads.media

/** What the viewer did with an ad's bottom snap (the page behind a swipe). */
data class AdBottomSnapTrackInfo(
    val adSwiped: Boolean,
    val swipeCount: Int,
    val timeViewedMillis: Long,
    val viewDurationMillis: Long? = null
)
