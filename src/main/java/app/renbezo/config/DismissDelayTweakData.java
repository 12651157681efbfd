package app.renbezo.config;

import com.snap.renbezo.config.TweakBooleanData;

import ads.media.tp;
import ads.media.uu;

@f.b0(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\f\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\0\n\0\n\u0002\u0010\u000b\n\u0002\b\f\b\u0086\b\u0018\0B9\u0012\b\b\u0002\u0010\n\u001a\u00020\u0001\u0012\b\b\u0002\u0010\u000b\u001a\u00020\u0004\u0012\b\b\u0002\u0010\f\u001a\u00020\u0004\u0012\b\b\u0002\u0010\r\u001a\u00020\u0004\u0012\b\b\u0002\u0010\u000e\u001a\u00020\u0004\u00a2\u0006\u0004\b!\u0010\"J\u0010\u0010\u0002\u001a\u00020\u0001H\u00c6\u0003\u00a2\u0006\u0004\b\u0002\u0010\u0003J\u0010\u0010\u0005\u001a\u00020\u0004H\u00c6\u0003\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0010\u0010\u0007\u001a\u00020\u0004H\u00c6\u0003\u00a2\u0006\u0004\b\u0007\u0010\u0006J\u0010\u0010\b\u001a\u00020\u0004H\u00c6\u0003\u00a2\u0006\u0004\b\b\u0010\u0006J\u0010\u0010\t\u001a\u00020\u0004H\u00c6\u0003\u00a2\u0006\u0004\b\t\u0010\u0006JB\u0010\u000f\u001a\u00020\u00002\b\b\u0002\u0010\n\u001a\u00020\u00012\b\b\u0002\u0010\u000b\u001a\u00020\u00042\b\b\u0002\u0010\f\u001a\u00020\u00042\b\b\u0002\u0010\r\u001a\u00020\u00042\b\b\u0002\u0010\u000e\u001a\u00020\u0004H\u00c6\u0001\u00a2\u0006\u0004\b\u000f\u0010\u0010J\u0010\u0010\u0012\u001a\u00020\u0011H\u00d6\u0001\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u0010\u0010\u0014\u001a\u00020\u0004H\u00d6\u0001\u00a2\u0006\u0004\b\u0014\u0010\u0006J\u001a\u0010\u0018\u001a\u00020\u00172\b\u0010\u0016\u001a\u0004\u0018\u00010\u0015H\u00d6\u0003\u00a2\u0006\u0004\b\u0018\u0010\u0019R\u0019\u0010\f\u001a\u00020\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0007\u0010\u001a\u001a\u0004\b\u001b\u0010\u0006R\u0019\u0010\n\u001a\u00020\u00018\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0002\u0010\u001c\u001a\u0004\b\u001d\u0010\u0003R\u0019\u0010\u000e\u001a\u00020\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\t\u0010\u001a\u001a\u0004\b\u001e\u0010\u0006R\u0019\u0010\u000b\u001a\u00020\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\u0005\u0010\u001a\u001a\u0004\b\u001f\u0010\u0006R\u0019\u0010\r\u001a\u00020\u00048\u0006@\u0006\u00a2\u0006\f\n\u0004\b\b\u0010\u001a\u001a\u0004\b \u0010\u0006\u00a8\u0006#", d2 = {"Ld/l/a/i/d;",
        "Lcom/snap/renbezo/config/TweakBooleanData;", "a", "()Lcom/snap/renbezo/config/TweakBooleanData;", "", "b", "()I",
        "c", "d", "e", "dismissDelayEnabled", "dismissDelaySeconds", "endCardDismissDelaySeconds",
        "rewardedDismissDelaySeconds", "rewardedEndCardDismissDelaySeconds", "f",
        "(Lcom/snap/renbezo/config/TweakBooleanData;IIII)Ld/l/a/i/d;", "", "toString", "()Ljava/lang/String;", "hashCode",
        "", "other", "", "equals", "(Ljava/lang/Object;)Z", "I", "j", "Lcom/snap/renbezo/config/TweakBooleanData;", "h",
        "l", "i", "k", "<init>", "(Lcom/snap/renbezo/config/TweakBooleanData;IIII)V", "renbezo_release"}, k = 1, mv = {1, 4,
        0})
public final class DismissDelayTweakData {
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
    public DismissDelayTweakData(com.snap.renbezo.config.TweakBooleanData dismissDelayEnabled, int dismissDelaySeconds, int endCardDismissDelaySeconds, int rewardedDismissDelaySeconds, int rewardedEndCardDismissDelaySeconds, int $mask, tp $constructor_marker) {
        this(($mask & 1) != 0 ? TweakBooleanData.FALSE : dismissDelayEnabled, ($mask & 2) != 0 ? 0 : dismissDelaySeconds,
                ($mask & 4) != 0 ? 0 : endCardDismissDelaySeconds, ($mask & 8) != 0 ? 0 : rewardedDismissDelaySeconds,
                ($mask & 0x10) == 0 ? rewardedEndCardDismissDelaySeconds : 0);
    }
    
    public DismissDelayTweakData() {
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
        return dismissDelayTweakData.copy(($mask & 1) != 0 ? dismissDelayTweakData.dismissDelayEnabled : dismissDelayEnabled,
                ($mask & 2) != 0 ? dismissDelayTweakData.dismissDelaySeconds : dismissDelaySeconds,
                ($mask & 4) != 0 ? dismissDelayTweakData.endCardDismissDelaySeconds : endCardDismissDelaySeconds,
                ($mask & 8) != 0 ? dismissDelayTweakData.rewardedDismissDelaySeconds : rewardedDismissDelaySeconds,
                ($mask & 0x10) != 0 ? dismissDelayTweakData.rewardedEndCardDismissDelaySeconds : rewardedEndCardDismissDelaySeconds);
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "DismissDelayTweakData(dismissDelayEnabled=" + dismissDelayEnabled + ", dismissDelaySeconds=" + dismissDelaySeconds
                + ", endCardDismissDelaySeconds=" + endCardDismissDelaySeconds + ", rewardedDismissDelaySeconds=" + rewardedDismissDelaySeconds
                + ", rewardedEndCardDismissDelaySeconds=" + rewardedEndCardDismissDelaySeconds + ")";
    }
    
    @java.lang.Override()
    public int hashCode() {
        TweakBooleanData dismissDelayEnabled = this.dismissDelayEnabled;
        return ((((dismissDelayEnabled != null ? dismissDelayEnabled.hashCode() : 0) * 31 + dismissDelaySeconds) * 31
                + endCardDismissDelaySeconds) * 31 + rewardedDismissDelaySeconds) * 31 + rewardedEndCardDismissDelaySeconds;
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (other instanceof DismissDelayTweakData) {
                DismissDelayTweakData data = (DismissDelayTweakData) other;
                if (uu.e(dismissDelayEnabled, data.dismissDelayEnabled) && dismissDelaySeconds == data.dismissDelaySeconds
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
