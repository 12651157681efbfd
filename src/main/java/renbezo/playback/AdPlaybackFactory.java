/*
 * Builds a playable view for an ad: the ad's top media file and optional thumbnail become file
 * URIs, PlaybackPageModelFactory turns them into a page model, the model goes to a preloader, and
 * a PlaybackCoreViewer is built around a single-page navigator. Each step that can fail logs under
 * the "AdPlayback" tag and makes createPlaybackView return null. The preloader is created lazily
 * from an initializer that receives this factory. Every viewer built here shares one
 * defaultConfig.
 */
package renbezo.playback;

import android.content.Context;
import android.net.Uri;

import com.snap.renbezo.internal.PlaybackCorePreloaderInitializer;
import com.snap.renbezo.internal.OptionalValue;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;
import com.snapchat.kit.sdk.playback.core.PlaybackCorePreloader;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;

import ad.kit.media.RenbeZoAssetsHolder;
import ad.kit.media.RenbeZoMediaAssets;
import ad.kit.media.LatestAd;

import ads.media.AdsLogger;
import kotlin.Lazy;
import ads.kit.core.internal.InstanceProvider;
import kotlin.LazyKt;

import app.playback.model.PlaybackNavigator;
import app.playback.model.PlaybackPageModel;

import app.ads.kit.context.RenbeZoContext;
import app.playback.api.PageEventListener;

import java.io.File;

public final class AdPlaybackFactory {
    public final InstanceProvider<RenbeZoContext> contextProvider;
    /**
     * Kotlin Lazy: the preloader is built on the first getValue() call, in getPreLoader, and the
     * cached instance is returned on later calls.
     */
    public final Lazy preLoader$delegate;
    public final AdsLogger logger;
    public final PlaybackCoreConfiguration defaultConfig;
    public final PlaybackEventListener eventListener;
    public final PlaybackPageModelFactory pageModelFactory;

    public AdPlaybackFactory(InstanceProvider<RenbeZoContext> provider, PlaybackEventListener playbackEventListener, PlaybackPageModelFactory pageModelFactory, AdsLogger adsLogger) {
        this.contextProvider = provider;
        this.eventListener = playbackEventListener;
        this.pageModelFactory = pageModelFactory;
        this.logger = adsLogger;
        this.preLoader$delegate = LazyKt.lazy(new PlaybackCorePreloaderInitializer(this));
        // Built once in the constructor and reused by every viewer from getViewer, with
        // centre-crop scaling.
        this.defaultConfig = new PlaybackCoreConfiguration(PlaybackCoreConfiguration.ViewerScale.CENTER_CROP, true, false, false, false, 24, null);
    }

    /**
     * Static accessor that returns the given instance's context provider.
     */
    public static final InstanceProvider getContextProvider(AdPlaybackFactory adPlaybackFactory) {
        return adPlaybackFactory.contextProvider;
    }

    public static final AdsLogger getLogger(AdPlaybackFactory adPlaybackFactory) {
        return adPlaybackFactory.logger;
    }

    /**
     * Returns null, after logging, when the page model, the preloader or the viewer cannot be
     * obtained. For example, an ad with no assets holder leaves topMediaUri null, so pageModel is
     * null and "Unable to create PlaybackPageModel!" is logged.
     */
    public final AdModel createPlaybackView(LatestAd ad) {
        RenbeZoAssetsHolder assetsHolder = ad.getAssetsHolder();
        RenbeZoMediaAssets assets;
        File topMediaFile;
        // Null-safe walk: a missing holder or missing assets leaves topMediaFile null instead of
        // throwing.
        if (assetsHolder != null && (assets = assetsHolder.getAssets()) != null) {
            topMediaFile = assets.getTopMediaFile();
        } else {
            topMediaFile = null;
        }
        Uri topMediaUri = topMediaFile == null ? null : Uri.fromFile(topMediaFile);
        // The holder is read again for the thumbnail chain, so a missing thumbnail never blocks
        // the top media.
        RenbeZoAssetsHolder thumbnailAssetsHolder = ad.getAssetsHolder();
        RenbeZoMediaAssets thumbnailAssets;
        OptionalValue<File> thumbnailValue;
        File thumbnailFile;
        Uri thumbnailUri;
        // The thumbnail is optional; fall back to null when any part of the chain is missing.
        if (thumbnailAssetsHolder != null && (thumbnailAssets = thumbnailAssetsHolder.getAssets()) != null && (thumbnailValue = thumbnailAssets.getThumbnail()) != null && (thumbnailFile = thumbnailValue.orNull()) != null) {
            thumbnailUri = Uri.fromFile(thumbnailFile);
        } else {
            thumbnailUri = null;
        }
        // A page model is requested only when top media exists. The factory can also return null
        // for an unsupported media type, and the check below catches that case too.
        PlaybackPageModel pageModel = topMediaUri == null ? null : this.pageModelFactory.createPlaybackPageModel(topMediaUri.toString(), thumbnailUri != null ? thumbnailUri.toString() : null, ad.getMediaType(), ad.getAdType());
        if (pageModel == null) {
            this.logger.log("AdPlayback", "Unable to create PlaybackPageModel!");
            return null;
        }
        // The first call here triggers the lazy preloader initialization.
        PlaybackCorePreloader preLoader = getPreLoader();
        if (preLoader == null) {
            this.logger.log("AdPlayback", "PlaybackCorePreloader is null!");
            return null;
        }
        // The same page model goes to the preloader before the viewer is created.
        preLoader.p(pageModel);
        // The viewer's navigator holds only this one page, and eventListener receives its page
        // events.
        PlaybackCoreViewer viewer = getViewer(new SinglePageDataSource(pageModel), eventListener);
        if (viewer == null) {
            this.logger.log("AdPlayback", "playback viewer is null!");
            return null;
        }
        return new AdModel(viewer.getContainer(), viewer);
    }

    public final PlaybackCorePreloader getPreLoader() {
        return (PlaybackCorePreloader) this.preLoader$delegate.getValue();
    }

    /**
     * The app context is fetched from the provider on every call. A null context gives a null
     * viewer, which createPlaybackView then logs a second time.
     */
    public final PlaybackCoreViewer getViewer(PlaybackNavigator playbackNavigator, PageEventListener pageEventListener) {
        Context context = contextProvider.get().getAppContext();
        if (context == null) {
            logger.log("AdPlayback", "getViewer() Context is null!");
            return null;
        }
        return new PlaybackCoreViewer(context, this.defaultConfig, playbackNavigator, pageEventListener, null, null, 48, null);
    }
}
