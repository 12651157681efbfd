/*
 * Checks ad playback and also provides shared helpers that `EncryptedMediaTest` imports. The
 * helpers cover polling with `await`, writing a real PNG, building a `LatestAd` from a media file,
 * giving a bare lifecycle owner and building an image page model. The tests play an image ad
 * through the activity's `threeVAdPlayer` and read its first-display timing. They check the null
 * results and log lines when media or the context supplier is missing. They also map each
 * supported media type to a page model. Each test gets a fresh component and activity, and the
 * component is reset afterwards.
 */
package renbezo.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.internal.MediaType;
import com.snap.renbezo.internal.AdType;
import com.snap.renbezo.internal.OptionalValue;
import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.core.metrics.PlaybackLoadPhase;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;

import ad.kit.media.LatestAd;
import ad.kit.media.RenbeZoAssetsHolder;
import ad.kit.media.RenbeZoMediaAssets;
import ads.media.AdEntity;
import app.playback.model.ChromeInfo;
import app.playback.model.PlaybackPageModel;
import app.playback.model.StreamTransformer;
import ads.media.AdMedia;
import ads.media.MediaDurationInfo;
import app.renbezo.di.RenbeZoApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdPlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private InterstitialAdsActivity activity;
    private FrameLayout container;

    /**
     * Initialises the component before the activity is built, then gives the activity an empty
     * container to hold the player's view.
     */
    @Before
    public void start() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(InterstitialAdsActivity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 200 times. Each round sleeps 10 ms of real time for background threads and
        // advances the main looper by 50 ms, so the wait is about 2 s of real time at most.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The condition is checked once more, so a last-moment success still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    public static File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 40×20 ARGB bitmap is enough to get a PNG that decodes.
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static LatestAd ad(File media, MediaType type, AdType adType) {
        // A null file gives a null asset set, which is how the no-media case is built.
        RenbeZoMediaAssets assets = media == null ? null : new RenbeZoMediaAssets(media, OptionalValue.absent(), OptionalValue.absent(), OptionalValue.absent(), OptionalValue.absent());
        // The holder is created through an empty anonymous subclass.
        return new LatestAd(new RenbeZoAssetsHolder(assets) {
        }, type, adType);
    }

    public static LifecycleOwner owner() {
        // A fresh registry is left in its initial state; no lifecycle events are sent to it.
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    public static PlaybackPageModel image(String id, String url, StreamTransformer decrypter, ChromeInfo chrome) {
        // The id fills both of the first two fields; the URL, decrypter and chrome come from the
        // caller.
        return new PlaybackPageModel(id, id, url, BaseSnapContentType.IMAGE, 3000, decrypter, false, null, chrome);
    }

    @Test
    public void aPlayerPlaysAnImageAdAndItsTimeToDisplayIsRecorded() throws Exception {
        // The one 3000 ms entry matches the fixed duration given to image models.
        AdEntity entity = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(3000L)), null));
        AdModel model = activity.threeVAdPlayer.play(ad(png(folder.newFile("top.png")), MediaType.IMAGE, AdType.THREE_V), entity, container, owner());

        PlaybackCoreViewer viewer = model.getViewer();
        // The player attaches its own view inside the given container.
        assertSame(container, model.getContainer().getParent());
        await(() -> viewer.getController().currentPageViewController.getMediaState() == MediaState.PLAYING);
        PlaybackEventListener events = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory().eventListener;
        // The first intent event records the phase up to first display, with a non-negative
        // elapsed time.
        assertEquals(PlaybackLoadPhase.INTENT_TO_FIRST_DISPLAYED, events.getIntentEvents().get(0).getPlaybackLoadPhase());
        assertTrue(events.getIntentEvents().get(0).getElapsedMs() >= 0);
    }

    @Test
    public void noMediaOrNoContextGivesNullWithItsLogLine() {
        AdPlaybackFactory factory = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory();
        // With no media, no page model can be built; the factory returns null and logs why.
        assertNull(factory.createPlaybackView(ad(null, MediaType.IMAGE, AdType.THREE_V)));
        assertTrue(ShadowLog.getLogsForTag("AdPlayback").get(0).msg.contains("Unable to create PlaybackPageModel"));

        // Reuses the real listener, model factory and logger; only the context supplier is
        // replaced, and it returns null.
        AdPlaybackFactory noContext = new AdPlaybackFactory(() -> null, factory.eventListener, factory.pageModelFactory, factory.logger);
        assertNull(noContext.createPlaybackView(ad(new File("top.png"), MediaType.IMAGE, AdType.THREE_V)));
        // The third line logged under `AdPlayback` names the null preloader.
        assertTrue(ShadowLog.getLogsForTag("AdPlayback").get(2).msg.contains("PlaybackCorePreloader is null"));
    }

    @Test
    public void mediaTypesMapToPageModelsByTheirRules() {
        // The end-card setting is fixed before the models are built.
        RenbeZoApplication.getRenbezoComponent().getRegisterPreferences().setEndCardAffordance(AdEndCardAffordance.END_CARD_FULL);
        PlaybackPageModelFactory models = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory().pageModelFactory;
        for (Object type : RenbeZoMediaTypes.getSupportedMediaTypes()) {
            PlaybackPageModel model = models.createPlaybackPageModel("file:///top", "file:///thumb", (MediaType) type, AdType.THREE_V);
            // Worked rule for every supported type: the content type has the media type's name,
            // the duration is 3000, and only VIDEO loops and gets the thumbnail as its first
            // frame.
            assertEquals(type.toString(), model.getContentType().name());
            assertEquals(3000, model.getDurationMillis());
            assertEquals(type == MediaType.VIDEO, model.getShouldLoop());
            assertEquals(type == MediaType.VIDEO ? "file:///thumb" : null, model.getFirstFrameUrl());
        }
        // An app-install video does not loop, unlike a three-V video.
        assertFalse(models.createPlaybackPageModel("file:///top", null, MediaType.VIDEO, AdType.APP_INSTALL).getShouldLoop());
        // HTML is not supported: the result is null, and the media type is named in the log.
        assertNull(models.createPlaybackPageModel("file:///top", null, MediaType.HTML, AdType.THREE_V));
        assertTrue(ShadowLog.getLogsForTag("PlaybackPageModelFactory").get(0).msg.contains("Unsupported media type HTML"));
    }
}
