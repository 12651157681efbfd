/*
 * Exercises the ad track builder through the dependency component that RenbeZoApplication builds
 * before each test and resets after it. Each test opens an ad session on the session manager and
 * advances Robolectric's shadow clock to stand for viewing time. It then stops the session and
 * asks the component's builder for track info, whose derived fields the assertions check. The
 * tweak data pushed into the component in setup supplies the slot id and dismiss-delay values the
 * assertions expect. The last test sends a built engagement through a player's tracker to a
 * LoopbackAdServer and inspects what was posted.
 */
package renbezo.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.config.TweakBooleanData;
import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.internal.AdditionalFormatType;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdType;
import com.snap.renbezo.player.ThreeVAdPlayer;

import ads.lib.adkit.media.AdResponsePayload;
import ads.media.AdBottomSnapTrackInfo;
import ads.media.AdEntity;
import ads.media.AdMedia;
import ads.media.AdRequest;
import ads.media.AdResponse;
import ads.media.AdTrackContext;
import ads.media.AdTrackData;
import ads.media.AdTrackInfo;
import ads.media.AdTrackSingle;
import ads.media.AdTrackerImpl;
import ads.media.AdTrackerMapper;
import ads.media.MediaDurationInfo;
import ads.media.TrackRequest;
import ads.register.RegisterPreferences;
import ads.session.AdSessionManager;
import app.renbezo.config.DismissDelayTweakData;
import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.di.RenbeZoApplication;
import app.renbezo.di.RenbeZoComponent;
import program.LoopbackAdServer;
import renbezo.playback.AdPlaybackTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdTrackBuilderTest {
    /**
     * One media duration of 3000 ms; it comes back as the top snap's viewDurationMillis in the
     * full-ad test.
     */
    private final AdEntity entity = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(3000L)), null));
    private RenbeZoComponent component;
    private AdSessionManager sessions;

    @Before
    public void start() {
        // Initialisation must come first, because the component, its session manager and its tweak
        // subject are only fetched from RenbeZoApplication after it.
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        component = RenbeZoApplication.getRenbezoComponent();
        sessions = component.getAdSessionManager();
        // The builder reads this tweak data, so "slot-1" becomes the ad slot id, and the track
        // request test expects dismiss delays of 4 and 2 from this setup.
        component.getAdTweakDataSubject().onNext(new RenbeZoTweakData("slot-1", TweakBooleanData.FALSE, null, 30,
                TweakBooleanData.SERVER, new DismissDelayTweakData(TweakBooleanData.TRUE, 4, 2, 5, 2), true, AdditionalFormatType.BANNER));
    }

    @After
    public void reset() {
        // Paired with initRenbeZo so each test starts from a newly built component rather than the
        // previous test's sessions.
        RenbeZoApplication.resetRenbeZo();
    }

    /**
     * Only the ad format varies between tests; the rest of the response, including the single 3000
     * ms duration, is fixed.
     */
    private static AdResponsePayload response(AdType format) {
        return new AdResponsePayload(new AdResponse(format, Collections.singletonList("snap"), "ad-1", "info", "video",
                Collections.singletonList(3000L)));
    }

    @Test
    public void aFullAdsTrackInfoSumsItsTopSnapViewingsAndKeepsItsBottomSnap() {
        sessions.newAdSession(AdPlaybackTest.owner(), null, entity, new FrameLayout(RuntimeEnvironment.getApplication()));
        // Viewing is summed across stop and resume: 1500 ms here plus 500 ms after resuming gives
        // the 2000 ms asserted below. The clock is not advanced while stopped, so that gap adds
        // nothing.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        sessions.stopRenbeZoSession();
        sessions.resumeRenbeZoSession();
        ShadowSystemClock.advanceBy(Duration.ofMillis(500));
        sessions.stopRenbeZoSession();
        // These bottom snap values come back unchanged as the 800 and 700 in the expected
        // AdBottomSnapTrackInfo.
        sessions.getRenbeZoInteraction().getBottomSnapInteraction().setTimeViewedMillis(800L);
        sessions.getRenbeZoInteraction().getBottomSnapInteraction().setEngagementMillis(700L);

        AdTrackInfo info = component.getAdTrackBuilder().buildAdTrackInfo(response(AdType.REMOTE_WEBPAGE), new AdRequest("creative-1", AdProduct.INTERSTITIAL),
                sessions.getRenbeZoInteraction(), new AdTrackContext("interstitial"));
        assertEquals("slot-1", info.getAdSlotId());
        // For this full ad the builder sets the rewarded-video flag and leaves width at 0, while
        // the banner test gets a 320 by 50 size.
        assertTrue(info.getEngagement().isRewardedVideo());
        assertEquals(0L, info.getEngagement().getWidth());
        AdTrackData data = info.getEngagement().getSnapEngagements().get(0).getAdTrackData();
        assertEquals(2000L, data.getTopSnapTrackInfo().getTimeViewedMillis());
        // Taken from the entity's single 3000 ms media duration, not from the time viewed.
        assertEquals(Long.valueOf(3000L), data.getTopSnapTrackInfo().getViewDurationMillis());
        assertEquals(Collections.singletonList(new AdBottomSnapTrackInfo(false, 0, 800L, 700L)), data.getBottomSnapTrackInfo());
        // The render config carries the same entity the session was opened with.
        assertEquals(entity, info.getEngagement().getRenderConfig().getAdMetadata());
    }

    @Test
    public void aBannersTrackInfoTakesItsSizeAndAOneSecondViewWithoutActionTracking() {
        // No shadow clock time passes in this test, yet the built info still reports a view.
        sessions.newBannerAdSession(new FrameLayout(RuntimeEnvironment.getApplication()), entity);
        // The additional-format builder returns a single; blockingGet waits for its value.
        AdTrackInfo info = component.getAdTrackBuilder().buildAdditionalFormatAdTrackInfo(response(AdType.APP_INSTALL), new AdRequest("creative-2", AdProduct.BANNER),
                AdditionalFormatType.BANNER, null, false).blockingGet();
        assertEquals(320L, info.getEngagement().getWidth());
        assertEquals(50L, info.getEngagement().getHeight());
        AdTrackData data = info.getEngagement().getSnapEngagements().get(0).getAdTrackData();
        // A fixed one-second view, since no time was advanced after the banner session opened.
        assertEquals(1000L, data.getTopSnapTrackInfo().getTimeViewedMillis());
        // No bottom snap activity was recorded, so time viewed is 0 and engagement is null.
        assertEquals(Collections.singletonList(new AdBottomSnapTrackInfo(false, 0, 0L, null)), data.getBottomSnapTrackInfo());
    }

    @Test
    public void trackRequestsCarryTheAppsAdSettings() {
        RegisterPreferences preferences = component.getRegisterPreferences();
        // Set before modify so the request carries END_CARD_FULL, sent as the enum's ordinal.
        preferences.setEndCardAffordance(AdEndCardAffordance.END_CARD_FULL);
        // modify fills adRequestInfo from the register preferences and the tweak data pushed in
        // setup.
        TrackRequest request = component.getTrackRequestModifier().modify(new TrackRequest());
        assertEquals(preferences.isAdsDisabled(), request.adRequestInfo.getAdsDisabled());
        assertEquals(preferences.getEndCardAffordance().ordinal(), request.adRequestInfo.getEndCardAffordance());
        assertEquals(preferences.isDismissDelayEnabled(), request.adRequestInfo.mediaInfo.getDismissDelayEnabled());
        assertEquals(4, request.adRequestInfo.mediaInfo.dismissDelay.getValue());
        assertEquals(2, request.adRequestInfo.mediaInfo.endCardDismissDelay.getValue());
    }

    @Test
    public void aPlayedAdsEngagementIsPostedThroughThePlayersTrackerAndTheSingleSaysItWasSent() throws Exception {
        sessions.newAdSession(AdPlaybackTest.owner(), null, entity, new FrameLayout(RuntimeEnvironment.getApplication()));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        sessions.stopRenbeZoSession();
        // No track context is passed here, unlike the full-ad test.
        AdTrackInfo info = component.getAdTrackBuilder().buildAdTrackInfo(response(AdType.THREE_V), new AdRequest("creative-1", AdProduct.INTERSTITIAL),
                sessions.getRenbeZoInteraction(), null);
        ThreeVAdPlayer player = Robolectric.buildActivity(InterstitialAdsActivity.class).create().get().threeVAdPlayer;
        try (LoopbackAdServer server = new LoopbackAdServer()) {
            ((AdTrackerImpl) player.adTracker.get()).endpoint = server.url("/track");
            // The mapper turns the first snap engagement into a single whose value says whether
            // the post succeeded.
            AdTrackSingle<?> sent = (AdTrackSingle<?>) new AdTrackerMapper<>(player).apply(info.getEngagement().getSnapEngagements().get(0));
            // The server has no answer for /track yet, so the first attempt yields false.
            assertEquals(false, sent.blockingGet());
            // Once /track answers 200 with an empty body, subscribing again yields true.
            server.answer("/track", 200, new byte[0]);
            assertEquals(true, sent.blockingGet());
            // Both attempts reach the server, the failed one and the one that succeeds.
            assertEquals(2, server.requests.size());
            // The second request must be a protobuf POST whose trailing number has at least two
            // digits and no leading zero. The request line itself is the failure message.
            assertTrue(server.requests.get(1), server.requests.get(1).matches("POST /track application/x-protobuf [1-9][0-9]+"));
        }
    }
}
