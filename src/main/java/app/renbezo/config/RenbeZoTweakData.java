package app.renbezo.config;

import com.snap.renbezo.config.TweakBooleanData;
import com.snap.renbezo.internal.AdditionalFormatType;

import ads.media.AdEventBase;
import ads.kit.core.internal.ObjectEquality;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0<\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0010\0\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u001d\b\u0086\b\u0018\0B[\u0012\n\b\u0002\u0010\u001b\u001a\u0004\u0018\u00010\u0001\u0012\b\b\u0002\u0010\u001c\u001a\u00020\u0004\u0012\n\b\u0002\u0010\u001d\u001a\u0004\u0018\u00010\u0001\u0012\b\b\u0002\u0010\u001e\u001a\u00020\b\u0012\b\b\u0002\u0010\u001f\u001a\u00020\u0004\u0012\b\b\u0002\u0010 \u001a\u00020\f\u0012\b\b\u0002\u0010!\u001a\u00020\u000f\u0012\b\b\u0002\u0010\"\u001a\u00020\u0018\u00a2\u0006\u0004\b3\u00104J\u0012\u0010\u0002\u001a\u0004\u0018\u00010\u0001H\u00c6\u0003\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\u0005\u001a\u00020\u0004H\u00c6\u0003\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0012\u0010\u0007\u001a\u0004\u0018\u00010\u0001H\u00c6\u0003\u00a2\u0006\u0004\b\u0007\u0010\u0003J\u0010\u0010\t\u001a\u00020\bH\u00c6\u0003\u00a2\u0006\u0004\b\t\u0010\nJ\u0010\u0010\u000b\u001a\u00020\u0004H\u00c6\u0003\u00a2\u0006\u0004\b\u000b\u0010\u0006J\u0010\u0010\r\u001a\u00020\fH\u00c6\u0003\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0010\u0010\u0010\u001a\u00020\u000fH\u00c6\u0003\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u0010\u0010\u0012\u001a\u00020\u0001H\u00d6\u0001\u00a2\u0006\u0004\b\u0012\u0010\u0003J\u0010\u0010\u0013\u001a\u00020\bH\u00d6\u0001\u00a2\u0006\u0004\b\u0013\u0010\nJ\u001a\u0010\u0016\u001a\u00020\u000f2\b\u0010\u0015\u001a\u0004\u0018\u00010\u0014H\u00d6\u0003\u00a2\u0006\u0004\b\u0016\u0010\u0017J\u0010\u0010\u0019\u001a\u00020\u0018H\u00c6\u0003\u00a2\u0006\u0004\b\u0019\u0010\u001aJd\u0010#\u001a\u00020\u00002\n\b\u0002\u0010\u001b\u001a\u0004\u0018\u00010\u00012\b\b\u0002\u0010\u001c\u001a\u00020\u00042\n\b\u0002\u0010\u001d\u001a\u0004\u0018\u00010\u00012\b\b\u0002\u0010\u001e\u001a\u00020\b2\b\b\u0002\u0010\u001f\u001a\u00020\u00042\b\b\u0002\u0010 \u001a\u00020\f2\b\b\u0002\u0010!\u001a\u00020\u000f2\b\b\u0002\u0010\"\u001a\u00020\u0018H\u00c6\u0001\u00a2\u0006\u0004\b#\u0010$R\u0019\u0010\u001f\u001a\u00020\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u000b\u0010%\u001a\u0004\b&\u0010\u0006R\u0019\u0010 \u001a\u00020\f8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\r\u0010'\u001a\u0004\b(\u0010\u000eR\u0019\u0010!\u001a\u00020\u000f8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0010\u0010)\u001a\u0004\b*\u0010\u0011R\u0019\u0010\u001c\u001a\u00020\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0005\u0010%\u001a\u0004\b+\u0010\u0006R\u0019\u0010\u001e\u001a\u00020\b8\u0006@\u0006\u00a2\u0006\f\n\u0004\b\t\u0010,\u001a\u0004\b-\u0010\nR\u001b\u0010\u001b\u001a\u0004\u0018\u00010\u00018\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0002\u0010.\u001a\u0004\b/\u0010\u0003R\u001b\u0010\u001d\u001a\u0004\u0018\u00010\u00018\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0007\u0010.\u001a\u0004\b0\u0010\u0003R\u0019\u0010\"\u001a\u00020\u00188\u0006@\u0006\u00a2\u0006\f\n\u0004\b\"\u00101\u001a\u0004\b2\u0010\u001a\u00a8\u00065", d2 = {"Ld/l/a/i/c;",
        "", "a", "()Ljava/lang/String;", "Lcom/snap/renbezo/config/TweakBooleanData;", "b",
        "()Lcom/snap/renbezo/config/TweakBooleanData;", "c", "", "d", "()I", "e", "Ld/l/a/i/d;", "f", "()Ld/l/a/i/d;", "",
        "g", "()Z", "toString", "hashCode", "", "other", "equals", "(Ljava/lang/Object;)Z",
        "Lcom/snap/ads/foundation/render/AdditionalFormatType;", "component8",
        "()Lcom/snap/ads/foundation/render/AdditionalFormatType;", "publisherSlotId", "adsDisabled", "debugAdId", "age",
        "endCardEnabled", "dismissDelayTweakData", "loadRewardedVideoAd", "additionalFormatType", "copy",
        "(Ljava/lang/String;Lcom/snap/renbezo/config/TweakBooleanData;Ljava/lang/String;ILcom/snap/renbezo/config/TweakBooleanData;Ld/l/a/i/d;ZLcom/snap/ads/foundation/render/AdditionalFormatType;)Ld/l/a/i/c;",
        "Lcom/snap/renbezo/config/TweakBooleanData;", "p", "Ld/l/a/i/d;", "o", "Z", "q", "l", "I", "m",
        "Ljava/lang/String;", "r", "n", "Lcom/snap/ads/foundation/render/AdditionalFormatType;",
        "getAdditionalFormatType", "<init>",
        "(Ljava/lang/String;Lcom/snap/renbezo/config/TweakBooleanData;Ljava/lang/String;ILcom/snap/renbezo/config/TweakBooleanData;Ld/l/a/i/d;ZLcom/snap/ads/foundation/render/AdditionalFormatType;)V",
        "renbezo_release"}, k = 1, mv = {1, 4, 0})
public final class RenbeZoTweakData {
    public final TweakBooleanData adsDisabled;
    public final int age;
    public final AdditionalFormatType additionalFormatType;
    public final String debugAdId;
    public final DismissDelayTweakData dismissDelayTweakData;
    public final TweakBooleanData endCardEnabled;
    public final boolean loadRewardedVideoAd;
    public final String publisherSlotId;

    public RenbeZoTweakData() {
        this(null, null, null, 0, null, null, false, null, 255, null);
    }

    public RenbeZoTweakData(String str, TweakBooleanData adsDisabled, String str2, int i, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean z, AdditionalFormatType additionalFormatType) {
        this.publisherSlotId = str;
        this.adsDisabled = adsDisabled;
        this.debugAdId = str2;
        this.age = i;
        this.endCardEnabled = endCardEnabled;
        this.dismissDelayTweakData = dismissDelayTweakData;
        this.loadRewardedVideoAd = z;
        this.additionalFormatType = additionalFormatType;
    }

    // Each set bit in i2 replaces the matching argument with its default value.
    public RenbeZoTweakData(String str, TweakBooleanData adsDisabled, String str2, int i, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean z, AdditionalFormatType additionalFormatType, int i2, AdEventBase marker) {
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? TweakBooleanData.FALSE : adsDisabled, (i2 & 4) == 0 ? str2 : null, (i2 & 8) != 0 ? 20 : i, (i2 & 16) != 0 ? TweakBooleanData.FALSE : endCardEnabled, (i2 & 32) != 0 ? new DismissDelayTweakData(null, 0, 0, 0, 0, 31, null) : dismissDelayTweakData, (i2 & 64) != 0 ? false : z, (i2 & 128) != 0 ? AdditionalFormatType.ADDITIONAL_FORMAT_TYPE_UNSET : additionalFormatType);
    }

    public static RenbeZoTweakData copy$default(RenbeZoTweakData renbeZoTweakData, String str, TweakBooleanData adsDisabled, String str2, int i, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean z, AdditionalFormatType additionalFormatType, int i2, Object obj) {
        return renbeZoTweakData.copy((i2 & 1) != 0 ? renbeZoTweakData.publisherSlotId : str, (i2 & 2) != 0 ? renbeZoTweakData.adsDisabled : adsDisabled, (i2 & 4) != 0 ? renbeZoTweakData.debugAdId : str2, (i2 & 8) != 0 ? renbeZoTweakData.age : i, (i2 & 16) != 0 ? renbeZoTweakData.endCardEnabled : endCardEnabled, (i2 & 32) != 0 ? renbeZoTweakData.dismissDelayTweakData : dismissDelayTweakData, (i2 & 64) != 0 ? renbeZoTweakData.loadRewardedVideoAd : z, (i2 & 128) != 0 ? renbeZoTweakData.additionalFormatType : additionalFormatType);
    }

    public final String component1() {
        return this.publisherSlotId;
    }

    public final int component4() {
        return this.age;
    }

    public final TweakBooleanData component2() {
        return this.adsDisabled;
    }

    public final String toString() {
        return "RenbeZoTweakData(publisherSlotId=" + this.publisherSlotId + ", adsDisabled=" + this.adsDisabled + ", debugAdId=" + this.debugAdId + ", age=" + this.age + ", endCardEnabled=" + this.endCardEnabled + ", dismissDelayTweakData=" + this.dismissDelayTweakData + ", loadRewardedVideoAd=" + this.loadRewardedVideoAd + ", additionalFormatType=" + this.additionalFormatType + ")";
    }

    public final String component3() {
        return this.debugAdId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RenbeZoTweakData) {
                RenbeZoTweakData renbeZoTweakData = (RenbeZoTweakData) obj;
                if (!ObjectEquality.areEqual(this.publisherSlotId, renbeZoTweakData.publisherSlotId) || !ObjectEquality.areEqual(this.adsDisabled, renbeZoTweakData.adsDisabled) || !ObjectEquality.areEqual(this.debugAdId, renbeZoTweakData.debugAdId) || this.age != renbeZoTweakData.age || !ObjectEquality.areEqual(this.endCardEnabled, renbeZoTweakData.endCardEnabled) || !ObjectEquality.areEqual(this.dismissDelayTweakData, renbeZoTweakData.dismissDelayTweakData) || this.loadRewardedVideoAd != renbeZoTweakData.loadRewardedVideoAd || !ObjectEquality.areEqual(this.additionalFormatType, renbeZoTweakData.additionalFormatType)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public final TweakBooleanData component5() {
        return this.endCardEnabled;
    }

    public final DismissDelayTweakData component6() {
        return this.dismissDelayTweakData;
    }

    public final boolean component7() {
        return this.loadRewardedVideoAd;
    }

    public final int hashCode() {
        String str = this.publisherSlotId;
        int i = 0;
        int hashCode = (((str != null ? str.hashCode() : 0) * 31) + (this.adsDisabled != null ? this.adsDisabled.hashCode() : 0)) * 31;
        String str2 = this.debugAdId;
        int hashCode2 = (((((hashCode + (str2 != null ? str2.hashCode() : 0)) * 31) + this.age) * 31) + (this.endCardEnabled != null ? this.endCardEnabled.hashCode() : 0)) * 31;
        DismissDelayTweakData dismissDelayTweakData = this.dismissDelayTweakData;
        int hashCode3 = (hashCode2 + (dismissDelayTweakData != null ? dismissDelayTweakData.hashCode() : 0)) * 31;
        int i2 = (hashCode3 + (this.loadRewardedVideoAd ? 1 : 0)) * 31;
        AdditionalFormatType additionalFormatType = this.additionalFormatType;
        if (additionalFormatType != null) {
            i = additionalFormatType.hashCode();
        }
        return i2 + i;
    }

    public final AdditionalFormatType component8() {
        return this.additionalFormatType;
    }

    public final AdditionalFormatType getAdditionalFormatType() {
        return this.additionalFormatType;
    }

    public final TweakBooleanData getAdsDisabled() {
        return this.adsDisabled;
    }

    public final int getAge() {
        return this.age;
    }

    public final String getDebugAdId() {
        return this.debugAdId;
    }

    public final DismissDelayTweakData getDismissDelayTweakData() {
        return this.dismissDelayTweakData;
    }

    public final TweakBooleanData getEndCardEnabled() {
        return this.endCardEnabled;
    }

    public final boolean getLoadRewardedVideoAd() {
        return this.loadRewardedVideoAd;
    }

    public final String getPublisherSlotId() {
        return this.publisherSlotId;
    }

    public final RenbeZoTweakData copy(String str, TweakBooleanData adsDisabled, String str2, int i, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean z, AdditionalFormatType additionalFormatType) {
        return new RenbeZoTweakData(str, adsDisabled, str2, i, endCardEnabled, dismissDelayTweakData, z, additionalFormatType);
    }
}
