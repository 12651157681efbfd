package ads.register;

import app.renbezo.config.RenbeZoTweakData;
import ads.media.AdRequestMode;
import ads.media.AdTargeting;
import ads.media.Lazy;
import ads.media.ThirdPartyEnvelope;
import ads.media.ThirdPartyRequest;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0:\u0001\u000eB\u001f\b\u0007\u0012\f\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\b\u0012\u0006\u0010\u0007\u001a\u00020\u0004\u00a2\u0006\u0004\b\f\u0010\rJ\r\u0010\u0002\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0002\u0010\u0003R\u0016\u0010\u0007\u001a\u00020\u00048\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\u0005\u0010\u0006R\u001c\u0010\n\u001a\b\u0012\u0004\u0012\u00020\t0\b8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b\n\u0010\u000b\u00a8\u0006\u000f", d2 = {"Ld/l/a/d/i;", "Lsnapchat/ads/request/schema/nano/ThirdPartyProvidedInfo;", "create", "()Lsnapchat/ads/request/schema/nano/ThirdPartyProvidedInfo;", "Ld/l/a/d/e;", "b", "Ld/l/a/d/e;", "preference", "Le/b/d1/a;", "Ld/l/a/i/c;", "adTweakDataSubject", "Le/b/d1/a;", "<init>", "(Le/b/d1/a;Ld/l/a/d/e;)V", "Companion", "renbezo_release"}, k=1, mv={1,4,0})
public final class ThirdPartyInfoFactory {
    public final Lazy<RenbeZoTweakData> adTweakDataSubject;
    public final RegisterPreferences preference;

    public ThirdPartyInfoFactory(Lazy<RenbeZoTweakData> adTweakDataSubject, RegisterPreferences preference) {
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
        this.preference.saveAge(age);
        thirdPartyProvidedInfo.request = version;
        return thirdPartyProvidedInfo;
    }
}
