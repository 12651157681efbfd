package renbezo.track;

import ads.media.AdRequestInfo;
import ads.media.AdRequestMode;
import ads.media.AdTargeting;
import ads.media.MediaInfo;
import ads.media.RequestModifier;
import ads.media.TrackRequest;
import ads.register.RegisterPreferences;


public final class TrackRequestModifier implements RequestModifier {
    public final RegisterPreferences renbezoPreference;

    public TrackRequestModifier(RegisterPreferences renbezoPreference) {
        this.renbezoPreference = renbezoPreference;
    }

    @Override
    public TrackRequest modify(TrackRequest trackRequest) {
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
