/*
 * Turns a media URL, an optional thumbnail URL, a media type and an ad type into a
 * PlaybackPageModel. getContentType accepts only VIDEO and IMAGE. Any other type is logged and
 * gives null, which createPlaybackPageModel passes on as its own null result. The end-card
 * preference matters only for app-install ads.
 */
package renbezo.playback;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.internal.UnmatchedBranchException;
import com.snap.renbezo.internal.MediaType;
import com.snap.renbezo.internal.AdType;
import com.snapchat.kit.sdk.playback.api.models.BaseSnapContentType;

import ads.media.AdsLogger;
import ads.register.RegisterPreferences;

import app.playback.model.PlaybackPageModel;

public final class PlaybackPageModelFactory {
    public final AdsLogger logger;
    public final RegisterPreferences preference;

    public PlaybackPageModelFactory(RegisterPreferences registerPreferences, AdsLogger adsLogger) {
        this.preference = registerPreferences;
        this.logger = adsLogger;
    }

    public final PlaybackPageModel createPlaybackPageModel(String url, String thumbnailUrl, MediaType mediaType, AdType adType) {
        BaseSnapContentType contentType = getContentType(mediaType);
        if (contentType == null) {
            return null;
        }
        // True only for an app-install ad whose preference is END_CARD_FULL. Such a video is then
        // built with false, and every other ad type gets true.
        boolean isEndCardFull = adType == AdType.APP_INSTALL && preference.getEndCardAffordance() == AdEndCardAffordance.END_CARD_FULL;
        switch (contentType) {
            case IMAGE:
                // Image pages ignore thumbnailUrl and always pass false for the flag that video
                // pages derive from isEndCardFull.
                return new PlaybackPageModel("image", "image", url, contentType, 3000, null, false, null, null, 480, null);
            case VIDEO:
                return new PlaybackPageModel("video", "video", url, contentType, 3000, null, !isEndCardFull, thumbnailUrl, null, 256, null);
            default:
                // Not reached in practice, since getContentType returns only IMAGE, VIDEO or null,
                // and null is returned earlier.
                throw new UnmatchedBranchException();
        }
    }

    /**
     * The type must be non-null, because a switch on a null enum throws NullPointerException.
     */
    public final BaseSnapContentType getContentType(MediaType type) {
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
