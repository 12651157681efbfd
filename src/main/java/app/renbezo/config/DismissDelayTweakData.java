/*
 * Immutable value holder for dismiss-delay settings: one on/off flag plus four second counts, for
 * the regular, end-card, rewarded and rewarded end-card cases. It follows Kotlin data-class
 * conventions. Besides getters it offers componentN accessors for destructuring, and copy with a
 * bitmask-driven defaulting variant. Equality, hashing and toString are value-based over all five
 * properties. Instances never change after construction, so a changed setting means making a new
 * object through copy.
 */
package app.renbezo.config;

import com.snap.renbezo.config.TweakBooleanData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDelayTweakData {
    /**
     * May be null when built through the five-argument constructor; hashCode maps null to 0 and
     * equals compares it null-safely.
     */
    public final com.snap.renbezo.config.TweakBooleanData dismissDelayEnabled;
    public final int dismissDelaySeconds;
    public final int endCardDismissDelaySeconds;
    public final int rewardedDismissDelaySeconds;
    public final int rewardedEndCardDismissDelaySeconds;
    
    public final com.snap.renbezo.config.TweakBooleanData getDismissDelayEnabled() {
        return dismissDelayEnabled;
    }
    
    public final int getDismissDelaySeconds() {
        return dismissDelaySeconds;
    }
    
    public final int getEndCardDismissDelaySeconds() {
        return endCardDismissDelaySeconds;
    }
    
    public final int getRewardedDismissDelaySeconds() {
        return rewardedDismissDelaySeconds;
    }
    
    public final int getRewardedEndCardDismissDelaySeconds() {
        return rewardedEndCardDismissDelaySeconds;
    }
    
    public DismissDelayTweakData(com.snap.renbezo.config.TweakBooleanData dismissDelayEnabled, int dismissDelaySeconds, int endCardDismissDelaySeconds, int rewardedDismissDelaySeconds, int rewardedEndCardDismissDelaySeconds) {
        super();
        this.dismissDelayEnabled = dismissDelayEnabled;
        this.dismissDelaySeconds = dismissDelaySeconds;
        this.endCardDismissDelaySeconds = endCardDismissDelaySeconds;
        this.rewardedDismissDelaySeconds = rewardedDismissDelaySeconds;
        this.rewardedEndCardDismissDelaySeconds = rewardedEndCardDismissDelaySeconds;
    }
    
    // Each set bit in $mask replaces the matching argument with its default value.
    public DismissDelayTweakData(com.snap.renbezo.config.TweakBooleanData dismissDelayEnabled, int dismissDelaySeconds, int endCardDismissDelaySeconds, int rewardedDismissDelaySeconds, int rewardedEndCardDismissDelaySeconds, int $mask, DefaultConstructorMarker $constructor_marker) {
        // Bit 1 maps to the flag, and bits 2, 4, 8 and 0x10 map to the four counts in order; the
        // defaults are TweakBooleanData.FALSE and 0. The last test is written the other way round
        // but keeps the same rule.
        this(($mask & 1) != 0 ? TweakBooleanData.FALSE : dismissDelayEnabled, ($mask & 2) != 0 ? 0 : dismissDelaySeconds,
                ($mask & 4) != 0 ? 0 : endCardDismissDelaySeconds, ($mask & 8) != 0 ? 0 : rewardedDismissDelaySeconds,
                ($mask & 0x10) == 0 ? rewardedEndCardDismissDelaySeconds : 0);
    }
    
    public DismissDelayTweakData() {
        // Mask 31 is 0b11111, so all five bits are set and every argument is replaced: the null
        // and zeros passed here are never used, and the result is FALSE with four zero delays.
        this(null, 0, 0, 0, 0, 31, null);
    }
    
    public final com.snap.renbezo.config.TweakBooleanData component1() {
        return dismissDelayEnabled;
    }
    
    public final int component2() {
        return dismissDelaySeconds;
    }
    
    public final int component3() {
        return endCardDismissDelaySeconds;
    }
    
    public final int component4() {
        return rewardedDismissDelaySeconds;
    }
    
    public final int component5() {
        return rewardedEndCardDismissDelaySeconds;
    }
    
    public final DismissDelayTweakData copy(com.snap.renbezo.config.TweakBooleanData dismissDelayEnabled, int dismissDelaySeconds, int endCardDismissDelaySeconds, int rewardedDismissDelaySeconds, int rewardedEndCardDismissDelaySeconds) {
        return new DismissDelayTweakData(dismissDelayEnabled, dismissDelaySeconds, endCardDismissDelaySeconds, rewardedDismissDelaySeconds, rewardedEndCardDismissDelaySeconds);
    }
    
    // Each set bit in $mask keeps the current value of the matching property.
    public static DismissDelayTweakData copy$default(DismissDelayTweakData dismissDelayTweakData, com.snap.renbezo.config.TweakBooleanData dismissDelayEnabled, int dismissDelaySeconds, int endCardDismissDelaySeconds, int rewardedDismissDelaySeconds, int rewardedEndCardDismissDelaySeconds, int $mask, java.lang.Object p$) {
        // For example, mask 1 keeps the receiver's current flag and takes all four counts from the
        // arguments, while mask 0 takes every value from the arguments.
        return dismissDelayTweakData.copy(($mask & 1) != 0 ? dismissDelayTweakData.dismissDelayEnabled : dismissDelayEnabled,
                ($mask & 2) != 0 ? dismissDelayTweakData.dismissDelaySeconds : dismissDelaySeconds,
                ($mask & 4) != 0 ? dismissDelayTweakData.endCardDismissDelaySeconds : endCardDismissDelaySeconds,
                ($mask & 8) != 0 ? dismissDelayTweakData.rewardedDismissDelaySeconds : rewardedDismissDelaySeconds,
                ($mask & 0x10) != 0 ? dismissDelayTweakData.rewardedEndCardDismissDelaySeconds : rewardedEndCardDismissDelaySeconds);
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        // Lists every property in declaration order, so a new property must be added here as well
        // as in equals and hashCode.
        return "DismissDelayTweakData(dismissDelayEnabled=" + dismissDelayEnabled + ", dismissDelaySeconds=" + dismissDelaySeconds
                + ", endCardDismissDelaySeconds=" + endCardDismissDelaySeconds + ", rewardedDismissDelaySeconds=" + rewardedDismissDelaySeconds
                + ", rewardedEndCardDismissDelaySeconds=" + rewardedEndCardDismissDelaySeconds + ")";
    }
    
    @java.lang.Override()
    public int hashCode() {
        TweakBooleanData dismissDelayEnabled = this.dismissDelayEnabled;
        // Folds the five properties with multiplier 31 and lets int overflow wrap. For instance, a
        // null flag with dismissDelaySeconds 5 and the other counts 0 gives 5 * 31^3 = 148955.
        return ((((dismissDelayEnabled != null ? dismissDelayEnabled.hashCode() : 0) * 31 + dismissDelaySeconds) * 31
                + endCardDismissDelaySeconds) * 31 + rewardedDismissDelaySeconds) * 31 + rewardedEndCardDismissDelaySeconds;
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        // The same reference short-circuits to true. Otherwise the other object must be this type
        // and match on all five properties, with the flag compared through Intrinsics.areEqual so
        // that two nulls count as equal.
        if (this != other) {
            if (other instanceof DismissDelayTweakData) {
                DismissDelayTweakData data = (DismissDelayTweakData) other;
                if (Intrinsics.areEqual(dismissDelayEnabled, data.dismissDelayEnabled) && dismissDelaySeconds == data.dismissDelaySeconds
                        && endCardDismissDelaySeconds == data.endCardDismissDelaySeconds
                        && rewardedDismissDelaySeconds == data.rewardedDismissDelaySeconds
                        && rewardedEndCardDismissDelaySeconds == data.rewardedEndCardDismissDelaySeconds) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
