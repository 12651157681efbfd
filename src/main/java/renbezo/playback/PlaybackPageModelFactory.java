package renbezo.playback;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.internal.Ct;
import com.snap.renbezo.internal.Zm;
import com.snap.renbezo.internal.cl;
import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;

import ads.media.AdsLogger;
import ads.register.RegisterPreferences;

import app.playback.model.PlaybackPageModel;

import kotlinruntime.ClassMetadata;

@ClassMetadata(bv = {1, 0, 3}, d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0:\u0001\u0018B\u0019\b\u0007\u0012\u0006\u0010\u0012\u001a\u00020\u000f\u0012\u0006\u0010\u0014\u001a\u00020\u0013\u00a2\u0006\u0004\b\u0016\u0010\u0017J1\u0010\t\u001a\u0004\u0018\u00010\b2\u0006\u0010\u0002\u001a\u00020\u00012\b\u0010\u0003\u001a\u0004\u0018\u00010\u00012\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\t\u0010\nJ\u0019\u0010\r\u001a\u0004\u0018\u00010\f2\u0006\u0010\u000b\u001a\u00020\u0004H\u0002\u00a2\u0006\u0004\b\r\u0010\u000eR\u0016\u0010\u0012\u001a\u00020\u000f8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0010\u0010\u0011R\u0016\u0010\u0014\u001a\u00020\u00138\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0014\u0010\u0015\u00a8\u0006\u0019", d2 = {"Ld/l/a/q/i;",
        "", "url", "thumbnailUrl", "Lcom/snap/ads/foundation/render/MediaType;", "mediaType",
        "Lcom/snap/ads/foundation/model/AdType;", "adType", "Ld/m/a/a/a/a/a/g;", "createPlaybackPageModel",
        "(Ljava/lang/String;Ljava/lang/String;Lcom/snap/ads/foundation/render/MediaType;Lcom/snap/ads/foundation/model/AdType;)Ld/m/a/a/a/a/a/g;",
        "type", "Lcom/snapchat/kit/sdk/playback/api/models/BaseSnapContentType;", "getContentType",
        "(Lcom/snap/ads/foundation/render/MediaType;)Lcom/snapchat/kit/sdk/playback/api/models/BaseSnapContentType;",
        "Ld/l/a/d/e;", "a", "Ld/l/a/d/e;", "preference", "Lcom/snap/ads/base/api/framework/AdsLogger;", "logger",
        "Lcom/snap/ads/base/api/framework/AdsLogger;", "<init>",
        "(Ld/l/a/d/e;Lcom/snap/ads/base/api/framework/AdsLogger;)V", "Companion", "renbezo_release"}, k = 1, mv = {1, 4,
        0})
public final class PlaybackPageModelFactory {
    public final AdsLogger logger;
    public final RegisterPreferences preference;

    public PlaybackPageModelFactory(RegisterPreferences registerPreferences, AdsLogger adsLogger) {
        this.preference = registerPreferences;
        this.logger = adsLogger;
    }

    public final PlaybackPageModel createPlaybackPageModel(String url, String thumbnailUrl, Zm mediaType, cl adType) {
        BaseSnapContentType contentType = getContentType(mediaType);
        if (contentType == null) {
            return null;
        }
        boolean isEndCardFull = adType == cl.APP_INSTALL && preference.getEndCardAffordance() == AdEndCardAffordance.END_CARD_FULL;
        switch (contentType) {
            case IMAGE:
                return new PlaybackPageModel("image", "image", url, contentType, 3000, null, false, null, null, 480, null);
            case VIDEO:
                return new PlaybackPageModel("video", "video", url, contentType, 3000, null, !isEndCardFull, thumbnailUrl, null, 256, null);
            default:
                throw new Ct();
        }
    }

    public final BaseSnapContentType getContentType(Zm type) {
        switch (type) {
            case VIDEO:
                return BaseSnapContentType.VIDEO;
            case IMAGE:
                return BaseSnapContentType.IMAGE;
            default:
                this.logger.log("PlaybackPageModelFactory", "Unsupported media type " + type);
                return null;
        }
    }
}
