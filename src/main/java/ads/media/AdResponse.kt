package ads.media

import com.snap.renbezo.internal.AdType

/**
 * One served ad as tracking reads it: its format, snaps, id, snap info, media format name
 * (e.g. "video") and the snaps' durations in milliseconds.
 */
data class AdResponse(
    val adFormat: AdType,
    val snaps: List<*>,
    val adId: String,
    val snapAdInfo: Any?,
    val formatName: String,
    val durations: List<Long>
)
