/*
 * Builds tracking requests for ad media engagements. createAdRequest fills a TrackRequest with
 * device fields from a device-info supplier and a timestamp from a clock, then passes it through
 * requestModifier. loadAds and buildSnapItems reuse buildItems to attach the engagement's media
 * items. Neither the device-info supplier nor the clock is fetched from its provider at
 * construction; each is fetched on first use of config or settings.
 */
package ads.media

import javax.inject.Provider as DependencyProvider

class AdRequestFactory(
    deviceInfoSupplierProvider: DependencyProvider<DeviceInfoSupplierApi>,
    adsClockProvider: DependencyProvider<AdsClock>,
    schedulerProvider: DependencyProvider<Scheduler>,
    longformVideoWhiteList: VideoWhitelist,
    private val longformVideoConfig: LongformVideoConfig,
    deviceOrientation: DeviceOrientation,
    private val requestModifier: RequestModifier,
    quotient: MetricsReporter
) {

    /**
     * The provider is called once, on first access; every later request reuses the same supplier
     * instance.
     */
    val config by lazy { deviceInfoSupplierProvider.get() }

    init {
        // Built and not kept.
        lazy { schedulerProvider.get() }
    }

    val settings by lazy { adsClockProvider.get() }

    fun createAdRequest(): TrackRequest {
        val request = TrackRequest()
        with(request) {
            osVersion = config.osVersion()
            deviceModel = config.deviceModel()
            locale = config.locale()
            appId = config.appId()
            with(ProtoValues) {
                advertisingId = config.advertisingId()
                limitAdTracking = boolValue(false)
                // The clock is read on every call, so each request carries the time at which it
                // was built.
                timestamp = longValue(settings.currentTimeMillis())
                requestType = intValue(1)
            }
        }
        // The result is whatever modify returns, which need not be the same instance built above.
        return requestModifier.modify(request)
    }

    /**
     * createAdRequest is handed over as a supplier rather than called here. Items are set on the
     * request that the supplier yields.
     */
    fun loadAds(engagement: AdSnapEngagement): AsyncValue<TrackRequest> =
        AsyncValue.fromSupplier(this::createAdRequest).transform {
            it.apply { items = buildItems(engagement).toTypedArray() }
        }

    /**
     * The list always holds exactly one MediaItem, built from the engagement's ad response, ad
     * index and media index.
     */
    fun buildItems(engagement: AdSnapEngagement): List<MediaItem> = listOf(
        MediaItem().apply {
            setEncodedAdId(IdEncoder.encodeAdId(engagement.adInfo().adId()))
            mediaInfo = longformVideoConfig.buildMediaInfo(
                engagement.adResponse(),
                engagement.adIndex(),
                engagement.mediaIndex()
            )
            sessionId = ProtoValues.stringValue(engagement.sessionId())
            viewSource = ProtoValues.intValue(engagement.viewSource())
        }
    )

    /**
     * buildSnapItems returns one SnapItem. Its mediaItems come from buildItems, so that array
     * holds the same single media item.
     */
    fun buildSnapItems(engagement: AdSnapEngagement): List<SnapItem> {
        val creative = engagement.snapInfo().creative()
        return listOf(
            SnapItem().apply {
                // Request and snap ids go through IdEncoder.encode, while the media item's ad id
                // uses encodeAdId.
                setRequestId(IdEncoder.encode(engagement.adInfo().requestId()))
                creativeId = ProtoValues.stringValue(creative.creativeId())
                setMediaType(creative.media().kind())
                mediaItems = buildItems(engagement).toTypedArray()
                setSnapId(IdEncoder.encode(engagement.snapInfo().snapId()))
                // Falls back to code 1 when no rendition media type is known.
                setRenditionType(
                    engagement.adResponse().renditionInfo()?.mediaType()?.let { MediaTypeCodes.toCode(it) } ?: 1
                )
            }
        )
    }

}
