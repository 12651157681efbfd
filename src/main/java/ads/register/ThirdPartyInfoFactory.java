package ads.register;

import app.renbezo.config.RenbeZoTweakData;
import ads.media.AdRequestMode;
import ads.media.AdTargeting;
import ad.kit.core.common.ValueSubject;
import ads.media.ThirdPartyEnvelope;
import ads.media.ThirdPartyRequest;


public final class ThirdPartyInfoFactory {
    public final ValueSubject<RenbeZoTweakData> adTweakDataSubject;
    public final RegisterPreferences preference;

    public ThirdPartyInfoFactory(ValueSubject<RenbeZoTweakData> adTweakDataSubject, RegisterPreferences preference) {
        this.adTweakDataSubject = adTweakDataSubject;
        this.preference = preference;
    }

    public final ThirdPartyEnvelope create() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        int age = tweakData != null ? tweakData.getAge() : 20;
        ThirdPartyEnvelope thirdPartyProvidedInfo = new ThirdPartyEnvelope();
        ThirdPartyRequest version = new ThirdPartyRequest();
        version.setPhoneNumber("1111111111");
        version.setEmail("user@mail.example");
        AdTargeting adTargetInfo = new AdTargeting();
        adTargetInfo.setAge(age);
        AdRequestMode adRequestData = AdRequestMode.INSTANCE;
        version.targeting = adTargetInfo;
        version.setType(3);
        version.values = new int[1];
        this.preference.setAge(age);
        thirdPartyProvidedInfo.request = version;
        return thirdPartyProvidedInfo;
    }
}
