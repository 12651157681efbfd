/*
 * Builds the source an ad's media is rendered from, picking either a Bolt-backed source or a
 * zip-backed one. createMediaSource reads the entity's render data and gets top, bottom and
 * optional additional-format locations from selectMediaLocations. It then routes to
 * createMediaLocations when the top locations or the non-empty additional-format locations are all
 * Bolt, and to createZipMediaSource otherwise. Missing required media gives null instead of an
 * exception.
 */
package app.ads.render.media

import ads.media.AdEntity
import ads.media.AdResponseRenderData
import ads.media.AdditionalFormatData
import ads.media.AdsAssetUtils
import ads.media.AdsLogger
import ads.media.BottomSnapData
import ads.media.EmptyLists
import ads.media.IconBottomSnapData
import ads.media.ImmutableLists
import ads.media.MediaLocation
import ads.media.MediaLocationSelector
import ads.media.MediaTopSnapData
import ads.media.SelectedMediaLocations
import app.ads.render.core.firstMediaLocation
import app.ads.render.core.mutableMediaLocations
import ad.kit.media.AdSource
import ad.kit.media.BoltMediaSource
import ad.kit.media.ZipMediaSource
import com.snap.renbezo.internal.AdProduct
import com.snap.renbezo.internal.MediaAssetType
import com.snap.renbezo.internal.MediaLocationType
import com.snap.renbezo.internal.OptionalValue

class RenbeZoMediaSourceFactory(
  val adsAssetUtils: AdsAssetUtils,
  val mediaLocationSelector: MediaLocationSelector,
  val logger: AdsLogger) {

  fun selectMediaLocations(
    adResponseRenderData: AdResponseRenderData,
    additionalFormatData: AdditionalFormatData?): SelectedMediaLocations {
    // Only the first render item is used, so the list must hold at least one item or indexing
    // throws.
    val firstRenderItem = adResponseRenderData.renderItems()[0]
    val adResponseAdProduct = adResponseRenderData.adProduct()

    //For Bolt Demo, only First Render Item with their media locations will be shown.
    val firstRenderItemSelectedMediaLocations =
      mediaLocationSelector.selectMediaLocations(firstRenderItem, adResponseAdProduct)

    // When additional-format data is present, its filtered locations are placed into the
    // selector's result. Otherwise that result is returned unchanged.
    return if (additionalFormatData != null) {
      firstRenderItemSelectedMediaLocations.copy(
        additionalFormatMediaLocations = getAdditionalFormatMediaLocations(
          additionalFormatData,
          adResponseAdProduct
        )
      )
    } else {
      firstRenderItemSelectedMediaLocations
    }
  }

  fun createMediaLocations(
    topSnapMediaLocations: List<MediaLocation>,
    thumbnailSnapMediaLocations: List<MediaLocation>,
    additionalFormatMediaLocations: List<MediaLocation>): BoltMediaSource? {

    // Each lookup takes the first location of the wanted type. Later locations of the same type
    // are ignored.
    val topSnap =
      topSnapMediaLocations.firstOrNull { it.mediaType() == MediaAssetType.BASE_MEDIA_TOP_SNAP }
    val firstFrameTopSnap =
      topSnapMediaLocations.firstOrNull { it.mediaType() == MediaAssetType.FIRST_FRAME_TOP_SNAP }
    val iconSnap =
      thumbnailSnapMediaLocations.firstOrNull { it.mediaType() == MediaAssetType.APP_ICON }
    val additionalFormat =
      additionalFormatMediaLocations.firstOrNull {
        it.mediaType() == MediaAssetType.ADDITIONAL_FORMAT
      }
    val firstFrameAdditionalFormat =
      additionalFormatMediaLocations.firstOrNull {
        it.mediaType() == MediaAssetType.FIRST_FRAME_ADDITIONAL_FORMAT
      }
    // Both the base top snap and its first frame are required. For example, a list holding only
    // BASE_MEDIA_TOP_SNAP gives null. The icon and additional-format entries stay optional through
    // fromNullable.
    return if (topSnap == null ||
      firstFrameTopSnap == null) {
      null
    } else {
      BoltMediaSource(
        topSnap,
        OptionalValue.of(firstFrameTopSnap),
        OptionalValue.fromNullable(iconSnap),
        OptionalValue.fromNullable(additionalFormat),
        OptionalValue.fromNullable(firstFrameAdditionalFormat)
      )
    }
  }

  fun createMediaSource(
    adEntity: AdEntity,
    topSnapData: MediaTopSnapData,
    bottomSnapData: BottomSnapData?,
    additionalFormatData: AdditionalFormatData?,
    adProduct: AdProduct): AdSource? {

    return adEntity.adMedia()?.let { adMedia ->
      val adResponse = adMedia.renderData() as AdResponseRenderData
      val selectedMediaLocations = selectMediaLocations(adResponse, additionalFormatData)
      val topSnapMediaLocations = selectedMediaLocations.topSnapMediaLocations
      val thumbnailSnapMediaLocations = selectedMediaLocations.bottomSnapMediaLocations
      // A null list becomes empty, so the checks below need no null handling.
      val additionalFormatMediaLocations =
        selectedMediaLocations.additionalFormatMediaLocations ?: EmptyLists.empty()

      // all() is true for an empty list, so an ad with no top locations takes the Bolt path. There
      // createMediaLocations returns null because it finds no top snap.
      val isBoltDemo = topSnapMediaLocations.all { it.sourceType() == MediaLocationType.BOLT }
      // The isNotEmpty guard matters because all() on an empty list is true. Without it, every ad
      // lacking additional-format media would be sent down the Bolt path.
      val useAdditionalFormatMedia =
        additionalFormatMediaLocations.isNotEmpty() &&
        additionalFormatMediaLocations.all { it.sourceType() == MediaLocationType.BOLT }
      when {
        isBoltDemo || useAdditionalFormatMedia -> {
          createMediaLocations(
            topSnapMediaLocations,
            thumbnailSnapMediaLocations,
            additionalFormatMediaLocations
          )
        }
        else -> {
          // Only the first ZIP-typed top location is passed on. If there is none,
          // createZipMediaSource returns null.
          createZipMediaSource(
            topSnapData = topSnapData,
            bottomSnapData = bottomSnapData,
            adProduct = adProduct,
            topMediaLocation =
              topSnapMediaLocations.firstOrNull { it.sourceType() == MediaLocationType.ZIP })
        }
      }
    }
  }

  fun createZipMediaSource(
    topSnapData: MediaTopSnapData,
    bottomSnapData: BottomSnapData?,
    adProduct: AdProduct,
    topMediaLocation: MediaLocation?): ZipMediaSource? =

    topMediaLocation?.let {
      // The asset names come from the first locations in topSnapData, not from topMediaLocation.
      val topMedia = topSnapData.topMedia().mediaLocations().firstMediaLocation()?.assetName()
      val thumbnail =
        topSnapData.thumbnailMedia()?.mediaLocations()?.firstMediaLocation()?.assetName()

      // Only a missing top asset aborts. A null thumbnail is still accepted and passed through.
      if (topMedia == null) {
        logger.log(
          "RenbeZoMediaSourceFactory",
          "Asset name is null! topMedia: $topMedia, thumbnail: $thumbnail"
        )
        null
      } else {
        ZipMediaSource(
          topMediaLocation = it,
          topMedia = topMedia,
          thumbnail = thumbnail,
          icon = getIconName(bottomSnapData, adProduct))
      }
    }

  fun getAdditionalFormatMediaLocations(
    additionalFormatData: AdditionalFormatData,
    adProduct: AdProduct): List<MediaLocation> {
    // The base media locations come first and any extra media locations are appended in order. The
    // combined list is filtered for the product and returned as an immutable list.
    val additionalFormatMediaLocations =
      additionalFormatData.media().mediaLocations().mutableMediaLocations()

    additionalFormatData.extraMedia()?.let { extraMedia ->
      extraMedia.mediaLocations()?.forEach { mediaLocation ->
        additionalFormatMediaLocations.add(mediaLocation)
      }
    }

    return ImmutableLists.toList(
      mediaLocationSelector.filterMediaLocations(additionalFormatMediaLocations, adProduct))
  }

  /**
   * Only IconBottomSnapData carries an icon. Null or any other bottom data gives a null icon name,
   * and the icon's locations are filtered for the product before the name is resolved.
   */
  fun getIconName(bottomSnapData: BottomSnapData?, adProduct: AdProduct): String? =
    (bottomSnapData as? IconBottomSnapData)?.let { iconBottomSnapData ->
      adsAssetUtils.resolveAssetName(
        mediaLocationSelector.filterMediaLocations(
          iconBottomSnapData.iconMedia().mediaLocations(),
          adProduct
        ),
        adProduct
      )
    }
}
