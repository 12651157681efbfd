/*
 * Holds an immutable set of eight tweak settings for RenbeZo ads in the form of a Kotlin data
 * class. Values enter through the full constructor, or through the masked constructor that
 * substitutes defaults for selected arguments. copy and copy$default derive changed instances from
 * an existing one. Positional componentN accessors, named getters, equals, hashCode and toString
 * all cover the same eight fields, so adding a field means updating every one of them.
 */
package app.renbezo.config;

import com.snap.renbezo.config.TweakBooleanData;
import com.snap.renbezo.internal.AdditionalFormatType;

import ads.media.AdEventBase;
import kotlin.jvm.internal.Intrinsics;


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
        // Mask 255 sets all eight low bits, so every argument given here is discarded and replaced
        // by its default: a null slot ID and debug ID, FALSE for both tweak booleans, age 20, a
        // freshly built DismissDelayTweakData, false for rewarded video and
        // ADDITIONAL_FORMAT_TYPE_UNSET.
        this(null, null, null, 0, null, null, false, null, 255, null);
    }

    public RenbeZoTweakData(String publisherSlotId, TweakBooleanData adsDisabled, String debugAdId, int age, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean loadRewardedVideoAd, AdditionalFormatType additionalFormatType) {
        this.publisherSlotId = publisherSlotId;
        this.adsDisabled = adsDisabled;
        this.debugAdId = debugAdId;
        this.age = age;
        this.endCardEnabled = endCardEnabled;
        this.dismissDelayTweakData = dismissDelayTweakData;
        this.loadRewardedVideoAd = loadRewardedVideoAd;
        this.additionalFormatType = additionalFormatType;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RenbeZoTweakData(String publisherSlotId, TweakBooleanData adsDisabled, String debugAdId, int age, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean loadRewardedVideoAd, AdditionalFormatType additionalFormatType, int mask, AdEventBase marker) {
        // Bits follow parameter order, from 1 for publisherSlotId up to 128 for
        // additionalFormatType, and the marker is unused. For example, mask 9 (bits 1 and 8)
        // yields a null slot ID and age 20 while the other six arguments are kept. The debugAdId
        // test is written the other way round but still gives null when bit 4 is set.
        this((mask & 1) != 0 ? null : publisherSlotId, (mask & 2) != 0 ? TweakBooleanData.FALSE : adsDisabled, (mask & 4) == 0 ? debugAdId : null, (mask & 8) != 0 ? 20 : age, (mask & 16) != 0 ? TweakBooleanData.FALSE : endCardEnabled, (mask & 32) != 0 ? new DismissDelayTweakData(null, 0, 0, 0, 0, 31, null) : dismissDelayTweakData, (mask & 64) != 0 ? false : loadRewardedVideoAd, (mask & 128) != 0 ? AdditionalFormatType.ADDITIONAL_FORMAT_TYPE_UNSET : additionalFormatType);
    }

    /**
     * Here a set bit means keep the receiver's current field instead of the passed argument, with
     * the same bit layout as the masked constructor. For example, mask 247 (all bits but 8)
     * returns a copy that differs only in age. The trailing Object is ignored.
     */
    public static RenbeZoTweakData copy$default(RenbeZoTweakData renbeZoTweakData, String publisherSlotId, TweakBooleanData adsDisabled, String debugAdId, int age, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean loadRewardedVideoAd, AdditionalFormatType additionalFormatType, int mask, Object obj) {
        return renbeZoTweakData.copy((mask & 1) != 0 ? renbeZoTweakData.publisherSlotId : publisherSlotId, (mask & 2) != 0 ? renbeZoTweakData.adsDisabled : adsDisabled, (mask & 4) != 0 ? renbeZoTweakData.debugAdId : debugAdId, (mask & 8) != 0 ? renbeZoTweakData.age : age, (mask & 16) != 0 ? renbeZoTweakData.endCardEnabled : endCardEnabled, (mask & 32) != 0 ? renbeZoTweakData.dismissDelayTweakData : dismissDelayTweakData, (mask & 64) != 0 ? renbeZoTweakData.loadRewardedVideoAd : loadRewardedVideoAd, (mask & 128) != 0 ? renbeZoTweakData.additionalFormatType : additionalFormatType);
    }

    /**
     * The componentN accessors follow constructor order, from 1 for publisherSlotId through 8 for
     * additionalFormatType, which is the order positional destructuring relies on.
     */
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

    /**
     * Instances are equal only when all eight fields match. Object fields are compared through
     * Intrinsics.areEqual, which treats two nulls as equal, and age and loadRewardedVideoAd are
     * compared as primitives.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RenbeZoTweakData) {
                RenbeZoTweakData renbeZoTweakData = (RenbeZoTweakData) obj;
                if (!Intrinsics.areEqual(this.publisherSlotId, renbeZoTweakData.publisherSlotId) || !Intrinsics.areEqual(this.adsDisabled, renbeZoTweakData.adsDisabled) || !Intrinsics.areEqual(this.debugAdId, renbeZoTweakData.debugAdId) || this.age != renbeZoTweakData.age || !Intrinsics.areEqual(this.endCardEnabled, renbeZoTweakData.endCardEnabled) || !Intrinsics.areEqual(this.dismissDelayTweakData, renbeZoTweakData.dismissDelayTweakData) || this.loadRewardedVideoAd != renbeZoTweakData.loadRewardedVideoAd || !Intrinsics.areEqual(this.additionalFormatType, renbeZoTweakData.additionalFormatType)) {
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
        // Folds the fields in constructor order with multiplier 31, counting a null field as 0 and
        // the boolean as 1 or 0, so instances that are equal under equals hash alike.
        int hashCode = (((this.publisherSlotId != null ? this.publisherSlotId.hashCode() : 0) * 31) + (this.adsDisabled != null ? this.adsDisabled.hashCode() : 0)) * 31;
        hashCode = (((((hashCode + (this.debugAdId != null ? this.debugAdId.hashCode() : 0)) * 31) + this.age) * 31) + (this.endCardEnabled != null ? this.endCardEnabled.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.dismissDelayTweakData != null ? this.dismissDelayTweakData.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.loadRewardedVideoAd ? 1 : 0)) * 31;
        return hashCode + (this.additionalFormatType != null ? this.additionalFormatType.hashCode() : 0);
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

    /**
     * Every argument is required here, so callers that want to change only some fields go through
     * copy$default with the matching mask bits set.
     */
    public final RenbeZoTweakData copy(String publisherSlotId, TweakBooleanData adsDisabled, String debugAdId, int age, TweakBooleanData endCardEnabled, DismissDelayTweakData dismissDelayTweakData, boolean loadRewardedVideoAd, AdditionalFormatType additionalFormatType) {
        return new RenbeZoTweakData(publisherSlotId, adsDisabled, debugAdId, age, endCardEnabled, dismissDelayTweakData, loadRewardedVideoAd, additionalFormatType);
    }
}
