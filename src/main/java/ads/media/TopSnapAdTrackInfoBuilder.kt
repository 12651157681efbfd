/*
 * Passes the format, time played and view duration straight through. It takes the exit event and
 * interaction count from the interaction, using null and 0 when there is no interaction.
 */
package ads.media

import com.snap.renbezo.internal.MediaFormat

/** Builds the top snap's track info from the time played and the first top-snap viewing. */
class TopSnapAdTrackInfoBuilder {
    fun build(
        mediaFormat: MediaFormat,
        timePlayedMillis: Long,
        viewDurationMillis: Long?,
        topSnapInteraction: TopSnapInteraction?
    ): AdTopSnapTrackInfo = AdTopSnapTrackInfo(
        mediaFormat,
        timePlayedMillis,
        viewDurationMillis,
        topSnapInteraction?.exitEvent,
        topSnapInteraction?.interactionCount ?: 0
    )
}
