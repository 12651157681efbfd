/*
 * Tests how the ad kit builds requests and changes them. It covers the track request made from an
 * engagement, the impression send and engagement track paths, and the debug and mock info the
 * dispatcher writes onto every request. The shared engagement fixture and the synchronous valueOf
 * helper are also used by AdResponsesTest. Tests that need the kit's component initialise it, and
 * the reset after each test clears that state.
 */
package ads.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import com.snap.renbezo.internal.CreativeElementInteractionType;
import com.snap.renbezo.internal.MockAdType;
import com.snap.renbezo.internal.MediaType;
import com.snap.renbezo.player.RenbeZoPlayer;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ads.register.RegisterPreferences;
import app.renbezo.di.RenbeZoApplication;
import renbezo.track.TrackRequestModifier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdRequestsTest {
    /**
     * One video engagement used throughout: ad id "ad-1", media index 2, session "session-1" and
     * view source 3 all reappear in the track request's item.
     */
    static final AdSnapEngagement ENGAGEMENT = new AdSnapEngagement(new EngagementAdInfo("ad-1", "request-1"),
            new EngagementResponse(new RenditionInfo(MediaType.VIDEO)), 0, 2, "session-1", 3,
            new EngagementSnapInfo("snap-1", new EngagementCreative("creative-1", new CreativeMedia(1))));

    /** The value a single gives a subscriber at once. */
    static <T> T valueOf(ResultSource<T> source) {
        // An array slot lets the anonymous observer store the result, because a captured local
        // can't be reassigned.
        Object[] value = new Object[1];
        // Only a source that calls back during subscribe yields a value. A later callback leaves
        // the result null, and an error fails the test.
        source.subscribe(new AdTrackObserver<T>() {
            public void onSubscribe(AdDisposable disposable) {
            }

            public void onSuccess(T result) {
                value[0] = result;
            }

            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    @Test
    public void trackRequestCarriesDeviceClockPreferencesAndOneItem() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        RegisterPreferences preferences = RenbeZoApplication.getRenbezoComponent().getRegisterPreferences();
        // Fixed device strings; the assertion below expects them in the request in the same order
        // the supplier declares them.
        DeviceInfoSupplierApi device = new DeviceInfoSupplierApi() {
            public String osVersion() {
                return "15";
            }

            public String deviceModel() {
                return "Pixel";
            }

            public String locale() {
                return "en_US";
            }

            public String appId() {
                return "com.example";
            }

            public String advertisingId() {
                return "adid-1";
            }
        };
        // A fixed clock, so the request timestamp is exactly 1234.
        AdsClock clock = new AdsClock() {
            @Override
            public long currentTimeMillis() {
                return 1234L;
            }
        };
        // The suppliers give the device, the clock and a null third value; any metric the factory
        // reports is discarded.
        AdRequestFactory factory = new AdRequestFactory(() -> device, () -> clock, () -> null, new VideoWhitelist(),
                new LongformVideoConfig(), DeviceOrientation.PORTRAIT, new TrackRequestModifier(preferences), metric -> {
        });
        // As in valueOf, the result is captured only if loadAds delivers it during subscribe.
        TrackRequest[] request = new TrackRequest[1];
        factory.loadAds(ENGAGEMENT).subscribe(new ValueObserver<TrackRequest>() {
            public void onSubscribe(AdDisposable disposable) {
            }

            public void onSuccess(TrackRequest value) {
                request[0] = value;
            }

            public void onError(Throwable error) {
                throw new AssertionError(error);
            }
        });
        TrackRequest track = request[0];
        assertEquals(Arrays.asList("15", "Pixel", "en_US", "com.example", "adid-1"),
                Arrays.asList(track.osVersion, track.deviceModel, track.locale, track.appId, track.advertisingId));
        assertEquals(Boolean.FALSE, track.limitAdTracking);
        assertEquals(Long.valueOf(1234L), track.timestamp);
        assertEquals(Integer.valueOf(1), track.requestType);
        // Ad settings are copied from the register preferences, so the expected values are read
        // from the same preferences object rather than fixed.
        assertEquals(preferences.isAdsDisabled(), track.adRequestInfo.getAdsDisabled());
        assertEquals(preferences.getDismissDelaySeconds(), track.adRequestInfo.mediaInfo.dismissDelay.getValue());
        assertEquals(1, track.items.length);
        MediaItem item = track.items[0];
        // The ad id "ad-1" is carried as its UTF-8 bytes, not as text.
        assertArrayEquals("ad-1".getBytes(StandardCharsets.UTF_8), item.encodedAdId);
        assertEquals("session-1", item.sessionId);
        assertEquals(Integer.valueOf(3), item.viewSource);
        assertEquals(2, item.mediaInfo.mediaIndex);
        assertEquals(Integer.valueOf(1), item.mediaInfo.mediaType);
    }

    @Test
    public void impressionAndEngagementGoThroughSenderAndTracker() {
        int[] retries = {-1};
        // The sender records the count it was called with and answers at once with a status 204
        // response for the request's URL.
        AdsRequestManager manager = new AdsRequestManager(() -> (request, count) -> {
            retries[0] = count;
            return AdTrackSingle.just(new SnapAdsResponse(request.url, 204, null, null, null, 5, Collections.emptyMap()));
        });
        SnapAdsResponse response = valueOf(new AdRequestMapper<>(manager).apply(new ImpressionRequest("/impression")));
        assertEquals("/impression", response.getUrl());
        assertEquals(true, response.isSuccessful());
        // Starting at -1 shows the sender really ran. 0 is the count passed on the first send, and
        // a 204 counts as success.
        assertEquals(0, retries[0]);

        AdSnapEngagement[] tracked = new AdSnapEngagement[1];
        // The fourth argument supplies the tracker, which records the engagement it is given and
        // answers true.
        RenbeZoPlayer player = new RenbeZoPlayer(new AdsLogger(), null, null, () -> engagement -> {
            tracked[0] = engagement;
            return AdTrackSingle.just(Boolean.TRUE);
        }) {
        };
        assertEquals(Boolean.TRUE, valueOf(new AdTrackerMapper<>(player).apply(ENGAGEMENT)));
        // The mapper hands over the very engagement object, not a copy.
        assertSame(ENGAGEMENT, tracked[0]);
    }

    private static List<AdRequest> requests() {
        // The first request carries the cached payload {1}, so the tests can see whether
        // dispatching keeps or clears it.
        AdRequest cached = new AdRequest("creative-1", null);
        cached.metadata().setCachedResponse(new AdRequest.CachedResponse(new byte[]{1}));
        return Arrays.asList(cached, new AdRequest("creative-2", null));
    }

    @Test
    public void debugAndMockInfoReachEveryRequest() {
        CreativeElementInteractionType unset = CreativeElementInteractionType.CREATIVE_ELEMENT_INTERACTION_TYPE_UNSET;
        List<AdRequest> mocked = requests();
        // Empty debug id with a mock type: the id becomes "mock-" plus the type name in lower
        // case, the id list goes unused, and the final 2 becomes the mock variant.
        new EventDispatcher(() -> new DebugConfig("", "4, 5", MockAdType.APP_INSTALL, CreativeElementInteractionType.DEEP_LINK, true, true, 2))
                .dispatch(mocked);
        DebugInfo info = mocked.get(0).metadata().getDebugInfo();
        assertEquals(info, mocked.get(1).metadata().getDebugInfo());
        assertEquals("mock-app_install", info.getDebugAdId());
        assertEquals(0, info.getDebugProductIds().length);
        // The mock parameters are encoded message bytes; decoding them gives back ad type number 3
        // and variant 2.
        MockAdRequest mock = MessageCodec.mergeFrom(new MockAdRequest(), info.getMockAdRequestParams());
        assertEquals(3, mock.adType);
        assertEquals(2, mock.variant);
        assertEquals(CreativeElementInteractionType.DEEP_LINK, info.getDpaCollectionInteractionType());
        // Mocking drops the first request's cached payload, while the plain debug run below keeps
        // it.
        assertNull(mocked.get(0).metadata().cachedResponse().payload);

        List<AdRequest> debugged = requests();
        new EventDispatcher(() -> new DebugConfig("debug-ad", "7,8", MockAdType.NOT_APPLICABLE, unset, false, false, 0)).dispatch(debugged);
        // With a debug id and no mock type, "7,8" is parsed into the ids 7 and 8, and the info
        // equals one built from them directly.
        assertEquals(new DebugInfo("debug-ad", new long[]{7, 8}, null, null, false), debugged.get(1).metadata().getDebugInfo());
        assertArrayEquals(new byte[]{1}, debugged.get(0).metadata().cachedResponse().payload);

        // No debug ad id: requests are left alone; a blank id list is no ids; a part that is not a
        // number fails.
        List<AdRequest> untouched = requests();
        new EventDispatcher(() -> new DebugConfig("", " ", MockAdType.NOT_APPLICABLE, unset, false, false, 0)).dispatch(untouched);
        assertNull(untouched.get(0).metadata().getDebugInfo());
        // The list is parsed during dispatch, so the malformed part surfaces as an exception from
        // dispatch itself.
        assertThrows(NumberFormatException.class, () -> new EventDispatcher(
                () -> new DebugConfig("debug-ad", "1,x", MockAdType.NOT_APPLICABLE, unset, false, false, 0)).dispatch(untouched));
    }
}
