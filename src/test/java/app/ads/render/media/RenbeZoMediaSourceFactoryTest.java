/*
 * Tests how the media source factory picks a source from the single render item's top and bottom
 * snap locations. A BOLT base top entry gives a bolt source, and a ZIP base top entry gives a zip
 * source. No base top entry, a URL base entry or an ad without media gives null. The zip source
 * takes its file names from the separate top snap and icon data passed in. Each test builds and
 * resets its own graph.
 */
package app.ads.render.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ad.kit.media.AdSource;
import ad.kit.media.BoltMediaSource;
import ad.kit.media.ZipMediaSource;
import ads.media.AdEntity;
import ads.media.AdMedia;
import ads.media.AdResponseRenderData;
import ads.media.IconBottomSnapData;
import ads.media.MediaDurationInfo;
import ads.media.MediaItem;
import ads.media.MediaLocation;
import ads.media.MediaTopSnapData;
import ads.media.RenderItem;
import app.renbezo.di.RenbeZoApplication;
import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaAssetType;
import com.snap.renbezo.internal.MediaLocationType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RenbeZoMediaSourceFactoryTest {
    /**
     * These four locations pair an asset role with how it is fetched: bolt base media, bolt first
     * frame, zip base media, and a URL app icon.
     */
    private static final MediaLocation BOLT_TOP = new MediaLocation(MediaAssetType.BASE_MEDIA_TOP_SNAP, MediaLocationType.BOLT, "top.mp4");
    private static final MediaLocation BOLT_FRAME = new MediaLocation(MediaAssetType.FIRST_FRAME_TOP_SNAP, MediaLocationType.BOLT, "frame.jpg");
    private static final MediaLocation ZIP_TOP = new MediaLocation(MediaAssetType.BASE_MEDIA_TOP_SNAP, MediaLocationType.ZIP, "bundle.zip");
    private static final MediaLocation ICON = new MediaLocation(MediaAssetType.APP_ICON, MediaLocationType.URL, "icon.png");
    /**
     * This top snap data, holding the zip media and the bolt frame, is where the zip source's
     * bundle and frame names come from.
     */
    private final MediaTopSnapData topSnap = new MediaTopSnapData(new MediaItem(Collections.singletonList(ZIP_TOP)),
            new MediaItem(Collections.singletonList(BOLT_FRAME)));
    private RenbeZoMediaSourceFactory factory;

    @Before
    public void start() {
        RenbeZoApplication.initRenbeZo(RuntimeEnvironment.getApplication());
        factory = RenbeZoApplication.getRenbezoComponent().getMediaSourceFactory();
    }

    @After
    public void reset() {
        RenbeZoApplication.resetRenbeZo();
    }

    /**
     * The helper wraps both lists into one interstitial render item. It always passes the same top
     * snap data and the ICON bottom data.
     */
    private AdSource source(List<MediaLocation> top, List<MediaLocation> bottom) {
        AdEntity ad = new AdEntity(new AdMedia(new MediaDurationInfo(Collections.emptyList()),
                new AdResponseRenderData(Collections.singletonList(new RenderItem(top, bottom, null)), AdProduct.INTERSTITIAL)));
        return factory.createMediaSource(ad, topSnap, new IconBottomSnapData(new MediaItem(Collections.singletonList(ICON))), null,
                AdProduct.INTERSTITIAL);
    }

    @Test
    public void allBoltGivesABoltSourceElseTheZipSourceElseNone() {
        // A bolt source is still chosen even though the bottom list holds a URL-type icon. Its
        // media is the base top entry, the thumbnail is the first frame, the icon is ICON, and
        // there is no extra format.
        BoltMediaSource bolt = (BoltMediaSource) source(Arrays.asList(BOLT_TOP, BOLT_FRAME), Collections.singletonList(ICON));
        assertEquals(BOLT_TOP, bolt.getMediaUrl());
        assertEquals(BOLT_FRAME, ((com.snap.renbezo.internal.OptionalValue<MediaLocation>) bolt.getThumbnailUrl()).orNull());
        assertEquals(ICON, ((com.snap.renbezo.internal.OptionalValue<MediaLocation>) bolt.getIconUrl()).orNull());
        assertTrue(!bolt.getAdditionalFormatMediaUrl().isPresent());

        // With the zip base entry, the source's names come from the passed data: bundle.zip,
        // frame.jpg and icon.png.
        ZipMediaSource zip = (ZipMediaSource) source(Arrays.asList(ZIP_TOP, BOLT_FRAME), Collections.emptyList());
        assertEquals(new ZipMediaSource(ZIP_TOP, "bundle.zip", "frame.jpg", "icon.png"), zip);

        // Null results in three cases: no base media entry at all, a base entry fetched by URL,
        // and an ad whose media is null.
        assertNull(source(Collections.singletonList(BOLT_FRAME), Collections.emptyList()));
        assertNull(source(Collections.singletonList(new MediaLocation(MediaAssetType.BASE_MEDIA_TOP_SNAP, MediaLocationType.URL, "a.mp4")), Collections.emptyList()));
        assertNull(factory.createMediaSource(new AdEntity(null), topSnap, null, null, AdProduct.INTERSTITIAL));
    }
}
