package renbezo.track;

import ads.media.AdRequestInfo;
import ads.media.AdRequestMode;
import ads.media.AdTargeting;
import ads.media.MediaInfo;
import ads.media.RequestModifier;
import ads.media.TrackRequest;
import ads.register.RegisterPreferences;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0011\b\u0007\u0012\u0006\u0010\t\u001a\u00020\u0006\u00a2\u0006\u0004\b\n\u0010\u000bJ\u0017\u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005R\u0016\u0010\t\u001a\u00020\u00068\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0007\u0010\b\u00a8\u0006\f", d2 = {"Ld/l/a/g/a;", "Ld/l/a/m/pv;", "Lsnapchat/ads/request/schema/nano/TrackRequest;", "trackRequest", "modifyTrackRequest", "(Lsnapchat/ads/request/schema/nano/TrackRequest;)Lsnapchat/ads/request/schema/nano/TrackRequest;", "Ld/l/a/d/e;", "a", "Ld/l/a/d/e;", "renbezoPreference", "<init>", "(Ld/l/a/d/e;)V", "renbezo_release"}, k = 1, mv = {1, 4, 0})
public final class TrackRequestModifier implements RequestModifier {
    public final RegisterPreferences renbezoPreference;

    public TrackRequestModifier(RegisterPreferences renbezoPreference) {
        this.renbezoPreference = renbezoPreference;
    }

    @Override
    public TrackRequest modifyTrackRequest(TrackRequest trackRequest) {
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setAdsDisabled(this.renbezoPreference.isAdsDisabled());
        adRequestInfo.setEndCardAffordance(this.renbezoPreference.getEndCardAffordance().ordinal());
        MediaInfo mediaInfo = new MediaInfo();
        mediaInfo.setDismissDelayEnabled(this.renbezoPreference.isDismissDelayEnabled());
        AdTargeting dismissDelay = new AdTargeting();
        dismissDelay.setValue(this.renbezoPreference.getDismissDelaySeconds());
        AdRequestMode adRequestMode = AdRequestMode.INSTANCE;
        mediaInfo.dismissDelay = dismissDelay;
        AdTargeting endCardDismissDelay = new AdTargeting();
        endCardDismissDelay.setValue(this.renbezoPreference.getEndCardDismissDelaySeconds());
        mediaInfo.endCardDismissDelay = endCardDismissDelay;
        adRequestInfo.mediaInfo = mediaInfo;
        trackRequest.adRequestInfo = adRequestInfo;
        return trackRequest;
    }
}
