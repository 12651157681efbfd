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

import com.snap.renbezo.external.InterstitialAdsActivity;
import com.snap.renbezo.internal.Zm;
import com.snap.renbezo.internal.cl;
import com.snap.renbezo.internal.rb;
import com.snapchat.kit.sdk.playback.api.ui.MediaState;
import com.snapchat.kit.sdk.playback.core.metrics.PlaybackLoadPhase;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;

import ad.kit.media.LatestAd;
import ad.kit.media.RenbeZoAssetsHolder;
import ad.kit.media.RenbeZoMediaAssets;
import ads.media.AdEntity;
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
import java.util.Collections;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdPlaybackTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private InterstitialAdsActivity activity;
    private FrameLayout container;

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

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    static File png(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static LatestAd ad(File media, Zm type, cl adType) {
        RenbeZoMediaAssets assets = media == null ? null : new RenbeZoMediaAssets(media, rb.a(), rb.a(), rb.a(), rb.a());
        return new LatestAd(new RenbeZoAssetsHolder(assets) {
        }, type, adType);
    }

    static LifecycleOwner owner() {
        return new LifecycleOwner() {
            private final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
    }

    @Test
    public void aPlayerPlaysAnImageAdAndItsTimeToDisplayIsRecorded() throws Exception {
        AdEntity entity = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.singletonList(3000L)), null));
        AdModel model = activity.threeVAdPlayer.play(ad(png(folder.newFile("top.png")), Zm.IMAGE, cl.THREE_V), entity, container, owner());

        PlaybackCoreViewer viewer = model.getViewer();
        assertSame(container, model.getContainer().getParent());
        await(() -> viewer.getController().currentPageViewController.getMediaState() == MediaState.PLAYING);
        PlaybackEventListener events = RenbeZoApplication.getRenbezoComponent().getAdPlaybackFactory().eventListener;
        assertEquals(PlaybackLoadPhase.INTENT_TO_FIRST_DISPLAYED, events.getIntentEvents().get(0).getPlaybackLoadPhase());
        assertTrue(events.getIntentEvents().get(0).getElapsedMs() >= 0);
    }
}
