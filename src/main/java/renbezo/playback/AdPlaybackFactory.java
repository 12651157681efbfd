package renbezo.playback;

import android.content.Context;
import android.net.Uri;

import com.snap.renbezo.internal.Yd;
import com.snap.renbezo.internal.rb;
import com.snapchat.kit.sdk.playback.api.ui.PlaybackCoreConfiguration;
import com.snapchat.kit.sdk.playback.core.PlaybackCorePreloader;
import com.snapchat.kit.sdk.playback.core.ui.PlaybackCoreViewer;

import ad.kit.media.RenbeZoAssetsHolder;
import ad.kit.media.RenbeZoMediaAssets;
import ad.kit.media.LatestAd;

import ads.media.AdsLogger;
import ads.media.DeviceInfoLazy;
import renbezo.media.InstanceProvider;
import renbezo.media.LazyFactory;

import app.playback.model.PlaybackNavigator;
import app.playback.model.PlaybackPageModel;

import renbezo.context.RenbeZoContext;
import app.playback.event.PageEventListener2;

import kotlinruntime.ClassMetadata;

import java.io.File;

@ClassMetadata(bv = {1, 0, 3}, d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\b\u0007\u0018\0:\u0001%B/\b\u0007\u0012\f\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001c\u0012\u0006\u0010\t\u001a\u00020\u0014\u0012\u0006\u0010\u0013\u001a\u00020\u0011\u0012\u0006\u0010!\u001a\u00020 \u00a2\u0006\u0004\b#\u0010$J\u0017\u0010\u0004\u001a\u0004\u0018\u00010\u00032\u0006\u0010\u0002\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0004\u0010\u0005J!\u0010\u000b\u001a\u0004\u0018\u00010\n2\u0006\u0010\u0007\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\bH\u0002\u00a2\u0006\u0004\b\u000b\u0010\fR\u0016\u0010\u0010\u001a\u00020\r8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000e\u0010\u000fR\u0016\u0010\u0013\u001a\u00020\u00118\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u000b\u0010\u0012R\u0016\u0010\t\u001a\u00020\u00148\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0015\u0010\u0016R\u001f\u0010\u001b\u001a\u0004\u0018\u00010\u00178B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0018\u0010\u0019\u001a\u0004\b\u0015\u0010\u001aR\u001c\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u001d0\u001c8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u001e\u0010\u001fR\u0016\u0010!\u001a\u00020 8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b!\u0010\"\u00a8\u0006&", d2 = {"Ld/l/a/q/e;",
        "Ld/l/a/k/a;", "ad", "Ld/l/a/q/f;", "c", "(Ld/l/a/k/a;)Ld/l/a/q/f;", "Ld/m/a/a/a/a/a/f;", "dataSource",
        "Ld/m/a/a/a/a/b/h;", "eventListener", "Lcom/snapchat/kit/sdk/playback/core/ui/PlaybackCoreViewer;", "e",
        "(Ld/m/a/a/a/a/a/f;Ld/m/a/a/a/a/b/h;)Lcom/snapchat/kit/sdk/playback/core/ui/PlaybackCoreViewer;",
        "Lcom/snapchat/kit/sdk/playback/api/ui/PlaybackCoreConfiguration;", "b",
        "Lcom/snapchat/kit/sdk/playback/api/ui/PlaybackCoreConfiguration;", "defaultConfig", "Ld/l/a/q/i;",
        "Ld/l/a/q/i;", "pageModelFactory", "Ld/l/a/q/j;", "d", "Ld/l/a/q/j;",
        "Lcom/snapchat/kit/sdk/playback/core/PlaybackCorePreloader;", "preLoader$delegate", "Lf/w;",
        "()Lcom/snapchat/kit/sdk/playback/core/PlaybackCorePreloader;", "preLoader", "Ljavax/inject/Provider;",
        "Ld/l/a/l/a;", "contextProvider", "Ljavax/inject/Provider;", "Lcom/snap/ads/base/api/framework/AdsLogger;",
        "logger", "Lcom/snap/ads/base/api/framework/AdsLogger;", "<init>",
        "(Ljavax/inject/Provider;Ld/l/a/q/j;Ld/l/a/q/i;Lcom/snap/ads/base/api/framework/AdsLogger;)V", "Companion",
        "renbezo_release"}, k = 1, mv = {1, 4, 0})
public final class AdPlaybackFactory {
    public final InstanceProvider<RenbeZoContext> contextProvider;
    public final DeviceInfoLazy preLoader$delegate;
    public final AdsLogger logger;
    public final PlaybackCoreConfiguration defaultConfig;
    public final PlaybackEventListener eventListener;
    public final PlaybackPageModelFactory pageModelFactory;

    public AdPlaybackFactory(InstanceProvider<RenbeZoContext> provider, PlaybackEventListener playbackEventListener, PlaybackPageModelFactory pageModelFactory, AdsLogger adsLogger) {
        this.contextProvider = provider;
        this.eventListener = playbackEventListener;
        this.pageModelFactory = pageModelFactory;
        this.logger = adsLogger;
        this.preLoader$delegate = LazyFactory.lazy(new Yd(this));
        this.defaultConfig = new PlaybackCoreConfiguration(PlaybackCoreConfiguration.ViewerScale.CENTER_CROP, true, false, false, false, 24, null);
    }

    public static final InstanceProvider getContextProvider(AdPlaybackFactory adPlaybackFactory) {
        return adPlaybackFactory.contextProvider;
    }

    public static final AdsLogger getLogger(AdPlaybackFactory adPlaybackFactory) {
        return adPlaybackFactory.logger;
    }

    public final AdModel createPlaybackView(LatestAd ad) {
        RenbeZoAssetsHolder assetsHolder = ad.getAssetsHolder();
        RenbeZoMediaAssets assets;
        File topMediaFile;
        if (assetsHolder != null && (assets = assetsHolder.getAssets()) != null) {
            topMediaFile = assets.getTopMediaFileValue();
        } else {
            topMediaFile = null;
        }
        Uri fromFile = Uri.fromFile(topMediaFile);
        RenbeZoAssetsHolder assetsHolder2 = ad.getAssetsHolder();
        RenbeZoMediaAssets assets2;
        rb<File> thumbnailValue;
        File thumbnailFile;
        Uri fromFile2;
        // The thumbnail is optional; fall back to null when any part of the chain is missing.
        if (assetsHolder2 != null && (assets2 = assetsHolder2.getAssets()) != null && (thumbnailValue = assets2.getThumbnailValue()) != null && (thumbnailFile = thumbnailValue.d()) != null) {
            fromFile2 = Uri.fromFile(thumbnailFile);
        } else {
            fromFile2 = null;
        }
        PlaybackPageModel createPlaybackPageModel = this.pageModelFactory.createPlaybackPageModel(fromFile.toString(), fromFile2 != null ? fromFile2.toString() : null, ad.getMediaType(), ad.getAdType());
        if (createPlaybackPageModel == null) {
            this.logger.log("AdPlayback", "Unable to create PlaybackPageModel!");
            return null;
        }
        PlaybackCorePreloader preLoader = getPreLoader();
        if (preLoader == null) {
            this.logger.log("AdPlayback", "PlaybackCorePreloader is null!");
            return null;
        }
        preLoader.p(createPlaybackPageModel);
        PlaybackCoreViewer viewer = getViewer(new SinglePageDataSource(createPlaybackPageModel), eventListener);
        if (viewer == null) {
            this.logger.log("AdPlayback", "playback viewer is null!");
            return null;
        }
        return new AdModel(viewer.getContainer(), viewer);
    }

    public final PlaybackCorePreloader getPreLoader() {
        return (PlaybackCorePreloader) this.preLoader$delegate.getValue();
    }

    public final PlaybackCoreViewer getViewer(PlaybackNavigator playbackNavigator, PageEventListener2 pageEventListener2) {
        Context context = contextProvider.get().getContext();
        if (context == null) {
            logger.log("AdPlayback", "getViewer() Context is null!");
            return null;
        }
        return new PlaybackCoreViewer(context, this.defaultConfig, playbackNavigator, pageEventListener2, null, null, 48, null);
    }
}
