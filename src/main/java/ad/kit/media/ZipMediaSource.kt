package ad.kit.media

import ads.media.MediaLocation

/**
 * Media that comes as one ZIP: where the ZIP lives and the names of the files inside it.
 */
data class ZipMediaSource(
  val topMediaLocation: MediaLocation,
  val topMedia: String,
  val thumbnail: String?,
  val icon: String?
) : AdSource()
