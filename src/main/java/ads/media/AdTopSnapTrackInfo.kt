package ads.media

import com.snap.renbezo.internal.ExitEvents
import com.snap.renbezo.internal.MediaFormat

/** What the viewer did with an ad's top snap. */
data class AdTopSnapTrackInfo(
    val mediaFormat: MediaFormat,
    val timeViewedMillis: Long,
    val viewDurationMillis: Long?,
    val exitEvent: ExitEvents?,
    val interactionCount: Int
)
