package ads.lib.adkit.media

import ads.media.AdResponse

/** A served ad response as the tracking receives it. */
data class AdResponsePayload(val adResponse: AdResponse)
