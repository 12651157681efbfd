/*
 * Turns a served ad response, its request and any recorded user interaction into tracking records
 * that describe how the ad was engaged with. Both public builders follow the same path: one
 * AdSnapEngagement is built from top-snap and bottom-snap track info, wrapped in AdEngagementData
 * together with device timing, and then packaged. buildAdTrackInfo returns the finished
 * AdTrackInfo directly. buildAdditionalFormatAdTrackInfo instead reads the session's banner
 * interaction, sizes the record from the additional format type, and hands everything to an
 * AdTrackSingle.
 */
package renbezo.track

import app.renbezo.config.RenbeZoTweakData
import ads.media.AdBottomSnapTrackInfo
import ads.media.AdEngagementData
import ads.media.AdRenderConfig
import ads.media.AdRequest
import ads.media.AdResponse
import ads.lib.adkit.media.AdResponsePayload
import ads.media.AdSnapEngagement
import ads.media.AdTopSnapTrackInfo
import ads.media.AdTrackContext
import ads.media.AdTrackData
import ads.media.AdTrackInfo
import ads.media.AdTrackOnSubscribe
import ads.media.AdTrackSingle
import ads.media.BaseSnapInteraction
import ads.media.DeviceInfoSupplierApi
import javax.inject.Provider
import ads.media.TopSnapAdTrackInfoBuilder
import ads.media.TopSnapInteraction
import ad.kit.core.common.ValueSubject
import ads.session.RenbeZoInteraction
import ads.session.RenbeZoSessionData
import ads.session.AdSessionManager
import ads.session.BannerInteraction
import ads.session.BottomSnapInteraction
import ad.kit.media.AdSizeConversionsKt
import com.snap.renbezo.internal.AdditionalFormatType
import com.snap.renbezo.internal.MediaFormat
import com.snap.renbezo.internal.SkipMode
import java.util.Locale

class AdTrackBuilder(
    deviceInfoSupplierProvider: Provider<DeviceInfoSupplierApi>,
    topSnapAdTrackInfoBuilder: TopSnapAdTrackInfoBuilder,
    renbezoSessionData: RenbeZoSessionData,
    renbeZoSession: AdSessionManager,
    renbeZoTweakData: ValueSubject<RenbeZoTweakData>
) {
    private val deviceInfoSupplierProvider: Provider<DeviceInfoSupplierApi> = deviceInfoSupplierProvider
    private val topSnapAdTrackInfoBuilder: TopSnapAdTrackInfoBuilder = topSnapAdTrackInfoBuilder
    private val renbezoSessionData: RenbeZoSessionData = renbezoSessionData
    private val renbeZoSession: AdSessionManager = renbeZoSession
    private val renbeZoTweakData: ValueSubject<RenbeZoTweakData> = renbeZoTweakData
    /**
     * Lazy, so the provider's get is called only on first use and its result is reused by every
     * later build.
     */
    private val deviceInfo: DeviceInfoSupplierApi by lazy { this.deviceInfoSupplierProvider.get() }

    /**
     * Builds the record synchronously; a null interactionData gives an engagement with no
     * bottom-snap entries and an interaction count of 0.
     */
    fun buildAdTrackInfo(adResponsePayload: AdResponsePayload, adRequest: AdRequest, interactionData: RenbeZoInteraction?, adTrackContext: AdTrackContext?): AdTrackInfo {
        val adResponse = adResponsePayload.adResponse
        val adSnapEngagements = listOf(buildAdSnapEngagement(adResponse, interactionData))

        val format = adResponse.adFormat
        val snapCount = adResponse.snaps.size
        val adId = adResponse.adId
        // Width and height are fixed at zero here, unlike the additional-format path, which
        // derives them from the format type.
        val width = 0L
        val height = 0L
        val impressionMillis = deviceInfo.deviceTiming.impressionMillis
        val viewMillis = deviceInfo.deviceTiming.viewMillis
        // Set to false both when the tweak value is absent and when its loadRewardedVideoAd flag
        // is null.
        val isRewardedVideo = renbeZoTweakData.value?.loadRewardedVideoAd ?: false
        val adMetadata = interactionData?.adMetadata
        val adRenderConfig = AdRenderConfig(adMetadata)

        val engagementData = AdEngagementData(
            adSnapEngagements, format, snapCount, adId, width,
            height, impressionMillis, viewMillis, isRewardedVideo,
            renderConfig = adRenderConfig, adTrackContext = adTrackContext
        )
        // Null when no tweak value is present.
        val adSlotId = renbeZoTweakData.value?.publisherSlotId
        val interactionCount = interactionData?.interactionCount ?: 0
        return AdTrackInfo(adSlotId, adResponsePayload, adRequest, engagementData, adResponse.snapAdInfo, interactionCount)
    }

    fun buildAdditionalFormatAdTrackInfo(
        adResponsePayload: AdResponsePayload,
        adRequest: AdRequest,
        additionalFormatType: AdditionalFormatType,
        adTrackContext: AdTrackContext?,
        actionTrack: Boolean
    ): AdTrackSingle<AdTrackInfo> {
        val adResponse = adResponsePayload.adResponse
        // The banner interaction is read once, and this same snapshot feeds both the engagement
        // below and the AdTrackOnSubscribe, so the two see the same state.
        val adBannerInteractionSnapshot = renbeZoSession.bannerInteraction
        // Without action tracking the top snap is reported as viewed for one second
        val timeViewedMillis = if (!actionTrack) {
            1000L
        } else {
            null
        }
        // The engagement data is built eagerly at call time, before anything subscribes; width and
        // height come from the size mapped from additionalFormatType, and the rewarded flag is
        // always false.
        val engagementData = AdEngagementData(
            listOf(buildAdSnapEngagementForBanner(adResponse, adBannerInteractionSnapshot, timeViewedMillis)),
            adResponse.adFormat,
            adResponse.snaps.size,
            adResponse.adId,
            AdSizeConversionsKt.toSnapAdSize(additionalFormatType).width,
            AdSizeConversionsKt.toSnapAdSize(additionalFormatType).height,
            deviceInfo.deviceTiming.impressionMillis,
            deviceInfo.deviceTiming.viewMillis,
            false,
            adTrackContext = adTrackContext
        )

        // The single's subscribe logic lives in AdTrackOnSubscribe, which receives this builder
        // along with the prebuilt engagement data.
        return AdTrackSingle.create(
            AdTrackOnSubscribe(this, adResponsePayload, adRequest, engagementData, adResponse, adBannerInteractionSnapshot, additionalFormatType)
        )
    }

    /**
     * Same shape as buildAdSnapEngagement but for banner interactions, with an optional override
     * of the top snap's viewed time.
     */
    private fun buildAdSnapEngagementForBanner(adResponse: AdResponse, adInteraction: BannerInteraction?, timeViewedMillis: Long? = null): AdSnapEngagement {
        val format = adResponse.adFormat
        val adId = adResponse.adId
        val topSnapAdTrackInfo = if (timeViewedMillis != null) {
            // copy keeps everything the builder produced and replaces only timeViewedMillis, for
            // example with 1000 when action tracking is off.
            buildTopSnapTrackInfo(adResponse, adInteraction?.topSnapInteractions).copy(timeViewedMillis = timeViewedMillis)
        } else {
            buildTopSnapTrackInfo(adResponse, adInteraction?.topSnapInteractions)
        }

        // With no banner interaction there are no bottom-snap entries at all.
        val bottomSnapTrackInfo = if (adInteraction == null) {
            emptyList()
        } else {
            buildBottomSnapTrackInfo(adResponse, adInteraction.adSwiped, adInteraction.swipeCount, adInteraction.bottomSnapInteraction)
        }

        val skipMode = SkipMode.NONE
        val adMetadata = adInteraction?.adMetadata
        return AdSnapEngagement(
            AdTrackData(0, format, adId, 0L, topSnapAdTrackInfo, bottomSnapTrackInfo, skipMode, 0L, adMetadata)
        )
    }

    /**
     * Builds a single engagement record; ad index, the two long fields and skip mode are fixed to
     * 0, 0L and NONE.
     */
    private fun buildAdSnapEngagement(adResponse: AdResponse, adInteraction: RenbeZoInteraction?): AdSnapEngagement {
        val format = adResponse.adFormat
        val adId = adResponse.adId
        val topSnapTrackInfo = buildTopSnapTrackInfo(adResponse, adInteraction?.topSnapInteractions)
        val bottomSnapTrackInfo = if (adInteraction == null) {
            emptyList()
        } else {
            buildBottomSnapTrackInfo(adResponse, adInteraction.adSwiped, adInteraction.swipeCount, adInteraction.bottomSnapInteraction)
        }

        val skipMode = SkipMode.NONE
        val adMetadata = adInteraction?.adMetadata

        return AdSnapEngagement(
            AdTrackData(0, format, adId, 0L, topSnapTrackInfo, bottomSnapTrackInfo, skipMode, 0L, adMetadata)
        )
    }

    /**
     * Yields at most one entry, or an empty list for formats not matched below.
     */
    private fun buildBottomSnapTrackInfo(adResponse: AdResponse, adSwiped: Boolean, swipeCount: Int, bottomSnapInteraction: BottomSnapInteraction): List<AdBottomSnapTrackInfo> {
        // Branches on the declaration order of the ad format
        val adBottomSnapTrackInfo = when (adResponse.adFormat.ordinal) {
            // Only this branch uses the caller's swipe count and the bottom snap's timing;
            // engagementMillis becomes viewDurationMillis.
            3 -> {
                val viewDurationMillis = bottomSnapInteraction.engagementMillis
                AdBottomSnapTrackInfo(
                    adSwiped, swipeCount, bottomSnapInteraction.timeViewedMillis,
                    viewDurationMillis = viewDurationMillis
                )
            }
            // The passed swipeCount is ignored here; it is derived from adSwiped, so true gives 1
            // and false gives 0.
            1 -> AdBottomSnapTrackInfo(
                adSwiped,
                if (adSwiped) 1 else 0,
                0L
            )
            // This format is always reported as not swiped, with zero swipes and zero time.
            0 -> AdBottomSnapTrackInfo(
                false,
                0,
                0L
            )
            else -> return emptyList()
        }

        return listOf(adBottomSnapTrackInfo)
    }

    private fun buildTopSnapTrackInfo(adResponse: AdResponse, topSnapInteractions: List<TopSnapInteraction>?): AdTopSnapTrackInfo {
        val topSnapInteraction = topSnapInteractions?.firstOrNull()
        // valueOf throws IllegalArgumentException if the upper-cased name matches no MediaFormat
        // constant; Locale.ROOT keeps the upper-casing the same in every locale.
        val format = MediaFormat.valueOf(adResponse.formatName.toUpperCase(Locale.ROOT))
        val timePlayedMillis = sumInteractionDurations(topSnapInteractions)
        // For video, the first duration is used, so the list must not be empty; other formats pass
        // null.
        val viewDurationMillis = if (format == MediaFormat.VIDEO) adResponse.durations[0] else null
        return topSnapAdTrackInfoBuilder.build(format, timePlayedMillis, viewDurationMillis, topSnapInteraction)
    }

    /**
     * Null or empty input gives 0L, while for example durations of 300 and 700 give 1000.
     */
    private fun sumInteractionDurations(baseSnapInteractions: List<BaseSnapInteraction>?): Long {
        val durationList = baseSnapInteractions?.map { it.durationMillis }
        return durationList?.sum() ?: 0L
    }
}
