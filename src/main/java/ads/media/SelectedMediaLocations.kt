package ads.media

/**
 * The media locations chosen for an ad's top snap, bottom snap and additional format.
 */
data class SelectedMediaLocations(
  val topSnapMediaLocations: List<MediaLocation>,
  val bottomSnapMediaLocations: List<MediaLocation>,
  val additionalFormatMediaLocations: List<MediaLocation>?
)
