package ads.register;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.config.TweakBooleanData;
import com.snap.renbezo.internal.RegisterEditorInitializer;
import com.snap.renbezo.internal.RegisterPreferenceInitializer;
import com.snap.renbezo.internal.UnmatchedBranchException;

import ads.context.AdKitContext2;
import ads.media.AdsLogger;
import ads.media.DeviceInfoLazy;
import ads.media.Lazy;
import ads.media.LazyKt;

import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.config.DismissDelayTweakData;

import kotlin.Metadata;

@Metadata(bv = {1, 0, 3}, d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0010\b\n\u0002\b\r\n\u0002\u0010\u000e\n\u0002\b$\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0:\u0001dB'\b\u0007\u0012\u0006\u0010U\u001a\u00020R\u0012\f\u0010]\u001a\b\u0012\u0004\u0012\u00020\\0[\u0012\u0006\u0010`\u001a\u00020_\u00a2\u0006\u0004\bb\u0010cJ\u0015\u0010\u0004\u001a\u00020\u00032\u0006\u0010\u0002\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0004\u0010\u0005J\r\u0010\u0006\u001a\u00020\u0001\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u0015\u0010\t\u001a\u00020\u00032\u0006\u0010\b\u001a\u00020\u0001\u00a2\u0006\u0004\b\t\u0010\u0005J\r\u0010\n\u001a\u00020\u0001\u00a2\u0006\u0004\b\n\u0010\u0007J\u0015\u0010\r\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\u000b\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0015\u0010\u0011\u001a\u00020\u00032\u0006\u0010\u0010\u001a\u00020\u000f\u00a2\u0006\u0004\b\u0011\u0010\u0012J\r\u0010\u0013\u001a\u00020\u000f\u00a2\u0006\u0004\b\u0013\u0010\u0014J\u0015\u0010\u0016\u001a\u00020\u00032\u0006\u0010\u0015\u001a\u00020\u000b\u00a2\u0006\u0004\b\u0016\u0010\u000eJ\r\u0010\u0017\u001a\u00020\u000b\u00a2\u0006\u0004\b\u0017\u0010\u0018J\u0015\u0010\u001b\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u0019\u00a2\u0006\u0004\b\u001b\u0010\u001cJ\r\u0010\u001d\u001a\u00020\u0019\u00a2\u0006\u0004\b\u001d\u0010\u001eJ\u0015\u0010\u001f\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u0019\u00a2\u0006\u0004\b\u001f\u0010\u001cJ\r\u0010 \u001a\u00020\u0019\u00a2\u0006\u0004\b \u0010\u001eJ\r\u0010!\u001a\u00020\u000b\u00a2\u0006\u0004\b!\u0010\u0018J\u0015\u0010#\u001a\u00020\u00032\u0006\u0010\"\u001a\u00020\u0019\u00a2\u0006\u0004\b#\u0010\u001cJ\u0015\u0010%\u001a\u00020\u00032\u0006\u0010$\u001a\u00020\u000b\u00a2\u0006\u0004\b%\u0010\u000eJ\r\u0010&\u001a\u00020\u000b\u00a2\u0006\u0004\b&\u0010\u0018J\u0015\u0010)\u001a\u00020\u00032\u0006\u0010(\u001a\u00020'\u00a2\u0006\u0004\b)\u0010*J\r\u0010+\u001a\u00020'\u00a2\u0006\u0004\b+\u0010,J\u0015\u0010.\u001a\u00020\u00032\u0006\u0010-\u001a\u00020\u000b\u00a2\u0006\u0004\b.\u0010\u000eJ\r\u0010/\u001a\u00020\u000b\u00a2\u0006\u0004\b/\u0010\u0018J\u0015\u00101\u001a\u00020\u00032\u0006\u00100\u001a\u00020'\u00a2\u0006\u0004\b1\u0010*J\r\u00102\u001a\u00020'\u00a2\u0006\u0004\b2\u0010,J\u0015\u00104\u001a\u00020\u00032\u0006\u00103\u001a\u00020\u0019\u00a2\u0006\u0004\b4\u0010\u001cJ\r\u00105\u001a\u00020\u0019\u00a2\u0006\u0004\b5\u0010\u001eJ\u0015\u00106\u001a\u00020\u00032\u0006\u00103\u001a\u00020\u0019\u00a2\u0006\u0004\b6\u0010\u001cJ\r\u00107\u001a\u00020\u0019\u00a2\u0006\u0004\b7\u0010\u001eJ\u001f\u0010:\u001a\u00020\u00032\u0006\u00108\u001a\u00020'2\u0006\u00109\u001a\u00020'H\u0002\u00a2\u0006\u0004\b:\u0010;J\u001f\u0010=\u001a\u00020'2\u0006\u00108\u001a\u00020'2\u0006\u0010<\u001a\u00020'H\u0002\u00a2\u0006\u0004\b=\u0010>J\u001f\u0010?\u001a\u00020\u00032\u0006\u00108\u001a\u00020'2\u0006\u00109\u001a\u00020\u0019H\u0002\u00a2\u0006\u0004\b?\u0010@J\u001f\u0010A\u001a\u00020\u00192\u0006\u00108\u001a\u00020'2\u0006\u0010<\u001a\u00020\u0019H\u0002\u00a2\u0006\u0004\bA\u0010BJ\u001f\u0010C\u001a\u00020\u00032\u0006\u00108\u001a\u00020'2\u0006\u00109\u001a\u00020\u0001H\u0002\u00a2\u0006\u0004\bC\u0010DJ\u001f\u0010E\u001a\u00020\u00012\u0006\u00108\u001a\u00020'2\u0006\u0010<\u001a\u00020\u0001H\u0002\u00a2\u0006\u0004\bE\u0010FJ\u001f\u0010G\u001a\u00020\u00032\u0006\u00108\u001a\u00020'2\u0006\u00109\u001a\u00020\u000bH\u0002\u00a2\u0006\u0004\bG\u0010HJ\u001f\u0010I\u001a\u00020\u000b2\u0006\u00108\u001a\u00020'2\u0006\u0010<\u001a\u00020\u000bH\u0002\u00a2\u0006\u0004\bI\u0010JJ\r\u0010K\u001a\u00020\u0019\u00a2\u0006\u0004\bK\u0010\u001eR\u001f\u0010Q\u001a\u0004\u0018\u00010L8B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\bM\u0010N\u001a\u0004\bO\u0010PR\u0016\u0010U\u001a\u00020R8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\bS\u0010TR\u001f\u0010Z\u001a\u0004\u0018\u00010V8B@\u0002X\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\bW\u0010N\u001a\u0004\bX\u0010YR\u001c\u0010]\u001a\b\u0012\u0004\u0012\u00020\\0[8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b]\u0010^R\u0016\u0010`\u001a\u00020_8\u0002@\u0002X\u0082\u0004\u00a2\u0006\u0006\n\u0004\b`\u0010a\u00a8\u0006e", d2 = {"Ld/l/a/d/e;",
        "", "timeoutInSecond", "Lf/t1;", "C", "(J)V", "o", "()J", "timestampInMillis", "B", "n", "", "disabled", "w",
        "(Z)V", "Lcom/snap/renbezo/adregister/AdEndCardAffordance;", "endCardAffordance", "z",
        "(Lcom/snap/renbezo/adregister/AdEndCardAffordance;)V", "l", "()Lcom/snap/renbezo/adregister/AdEndCardAffordance;",
        "enabled", "x", "e", "()Z", "", "delay", "y", "(I)V", "k", "()I", "A", "m", "d", "age", "D", "force", "H", "J",
        "", "appId", "E", "(Ljava/lang/String;)V", "p", "()Ljava/lang/String;", "boltSupport", "v", "j", "bundleId",
        "F", "q", "time", "I", "u", "G", "s", "key", "value", "N", "(Ljava/lang/String;Ljava/lang/String;)V", "default",
        "i", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;", "L", "(Ljava/lang/String;I)V", "g",
        "(Ljava/lang/String;I)I", "M", "(Ljava/lang/String;J)V", "h", "(Ljava/lang/String;J)J", "K",
        "(Ljava/lang/String;Z)V", "f", "(Ljava/lang/String;Z)Z", "getAge", "Landroid/content/SharedPreferences$Editor;",
        "editor$delegate", "Lf/w;", "r", "()Landroid/content/SharedPreferences$Editor;", "editor", "Ld/l/a/l/d;", "c",
        "Ld/l/a/l/d;", "preferenceProvider", "Landroid/content/SharedPreferences;", "preference$delegate", "t",
        "()Landroid/content/SharedPreferences;", "preference", "Le/b/d1/a;", "Ld/l/a/i/c;", "adTweakDataSubject",
        "Le/b/d1/a;", "Lcom/snap/ads/base/api/framework/AdsLogger;", "logger",
        "Lcom/snap/ads/base/api/framework/AdsLogger;", "<init>",
        "(Ld/l/a/l/d;Le/b/d1/a;Lcom/snap/ads/base/api/framework/AdsLogger;)V", "Companion", "renbezo_release"}, k = 1, mv = {1,
        4, 0})
public final class RegisterPreferences {
    public final AdsLogger logger;
    public final AdKitContext2 preferenceProvider;
    public final Lazy<RenbeZoTweakData> adTweakDataSubject;
    public final DeviceInfoLazy editorDelegate = LazyKt.lazy(new RegisterEditorInitializer(this));
    public final DeviceInfoLazy preferenceDelegate = LazyKt.lazy(new RegisterPreferenceInitializer(this));

    public RegisterPreferences(AdKitContext2 preferenceProvider, Lazy<RenbeZoTweakData> adTweakDataSubject, AdsLogger logger) {
        this.preferenceProvider = preferenceProvider;
        this.adTweakDataSubject = adTweakDataSubject;
        this.logger = logger;
    }

    public final String getAppId() {
        return getString("renbezo.register.app_id", "");
    }

    public final boolean isBoltSupported() {
        return getBoolean("renbezo.bolt.support", false);
    }

    public final String getBundleId() {
        return getString("renbezo.register.bundle_id", "");
    }

    public final int getDismissDelaySeconds() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        if (tweakData != null) {
            DismissDelayTweakData dismissDelayTweakData = tweakData.getDismissDelayTweakData();
            if (dismissDelayTweakData != null) {
                return dismissDelayTweakData.getDismissDelaySeconds();
            }
        }
        return getInt("renbezo.register.dismiss_delay_seconds", 0);
    }

    public final boolean isDismissDelayEnabled() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        DismissDelayTweakData dismissDelayTweakData;
        TweakBooleanData data = (tweakData == null || (dismissDelayTweakData = tweakData.getDismissDelayTweakData()) == null) ? null : dismissDelayTweakData.getDismissDelayEnabled();
        if (data != null) {
            int branch = TweakBooleanSwitchMap.$SwitchMap$com$snap$renbezo$config$TweakBooleanData$[data.ordinal()];
            if (branch == 1) {
                return false;
            }
            if (branch == 2) {
                return true;
            }
            // SERVER falls back to the stored preference
            if (branch != 3) {
                throw new UnmatchedBranchException();
            }
        }
        return getBoolean("renbezo.register.dismiss_delay_enabled", false);
    }

    public final int getEndCardDismissDelaySeconds() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        if (tweakData != null) {
            DismissDelayTweakData dismissDelayTweakData = tweakData.getDismissDelayTweakData();
            if (dismissDelayTweakData != null) {
                return dismissDelayTweakData.getEndCardDismissDelaySeconds();
            }
        }
        return getInt("renbezo.register.end_card_dismiss_delay_seconds", 0);
    }

    public final AdEndCardAffordance getEndCardAffordance() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        TweakBooleanData data = tweakData == null ? null : tweakData.getEndCardEnabled();
        if (data != null) {
            int branch = TweakBooleanSwitchMap.$SwitchMap$com$snap$renbezo$config$TweakBooleanData[data.ordinal()];
            if (branch == 1) {
                return AdEndCardAffordance.END_CARD_NONE;
            }
            if (branch == 2) {
                return AdEndCardAffordance.END_CARD_FULL;
            }
            // SERVER falls back to the stored preference
            if (branch != 3) {
                throw new UnmatchedBranchException();
            }
        }
        return AdEndCardAffordance.values()[getInt("renbezo.register.end_card_affordance", 0)];
    }

    public final int getEndCardMinimumDurationSeconds() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        if (tweakData != null) {
            DismissDelayTweakData dismissDelayTweakData = tweakData.getDismissDelayTweakData();
            if (dismissDelayTweakData != null) {
                return dismissDelayTweakData.getEndCardMinimumDurationSeconds();
            }
        }
        return getInt("renbezo.end_card_minimum_duration_seconds", 0);
    }

    public final long getLastCallTimestamp() {
        return getLong("renbezo.register_last_call_timestamp", 0L);
    }

    public final long getTimeoutSeconds() {
        return getLong("renbezo.register_timeout_seconds", 0L);
    }

    public final Editor getEditor() {
        return (Editor) this.editorDelegate.getValue();
    }

    public final int getTopSnapMinimumDurationSeconds() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        if (tweakData != null) {
            DismissDelayTweakData dismissDelayTweakData = tweakData.getDismissDelayTweakData();
            if (dismissDelayTweakData != null) {
                return dismissDelayTweakData.getTopSnapMinimumDurationSeconds();
            }
        }
        return getInt("renbezo.top_snap_minimum_duration_seconds", 0);
    }

    public final SharedPreferences getPreference() {
        return (SharedPreferences) this.preferenceDelegate.getValue();
    }

    public final boolean isAdsDisabled() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        TweakBooleanData data = tweakData == null ? null : tweakData.getAdsDisabled();
        if (data != null) {
            int branch = TweakBooleanSwitchMap.$SwitchMap$com$snap$renbezo$config$TweakBooleanData$$[data.ordinal()];
            if (branch == 1) {
                return true;
            }
            if (branch == 2) {
                return false;
            }
            // SERVER falls back to the stored preference
            if (branch != 3) {
                throw new UnmatchedBranchException();
            }
        }
        return getBoolean("renbezo.register_disabled_ads", false);
    }

    public final boolean isForceRegistration() {
        return getBoolean("renbezo.register.force_registration", false);
    }

    public final long getLong(String key, long defaultValue) {
        SharedPreferences sharedPreferences = getPreference();
        return sharedPreferences != null ? sharedPreferences.getLong(key, defaultValue) : defaultValue;
    }

    public static final AdsLogger accessLogger(RegisterPreferences registerPreferences) {
        return registerPreferences.logger;
    }

    public static final SharedPreferences accessPreference(RegisterPreferences registerPreferences) {
        return registerPreferences.getPreference();
    }

    public static final AdKitContext2 accessPreferenceProvider(RegisterPreferences registerPreferences) {
        return registerPreferences.preferenceProvider;
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = getPreference();
        return sharedPreferences != null ? sharedPreferences.getBoolean(key, defaultValue) : defaultValue;
    }

    public final int getInt(String key, int defaultValue) {
        SharedPreferences sharedPreferences = getPreference();
        return sharedPreferences != null ? sharedPreferences.getInt(key, defaultValue) : defaultValue;
    }

    public final void setTimeoutSeconds(long timeoutInSecond) {
        putLong("renbezo.register_timeout_seconds", timeoutInSecond);
    }

    public final void setForceRegistration(boolean force) {
        putBoolean("renbezo.register.force_registration", force);
    }

    public final void setEndCardAffordance(AdEndCardAffordance endCardAffordance) {
        putInt("renbezo.register.end_card_affordance", endCardAffordance.ordinal());
    }

    public final void setDismissDelayEnabled(boolean enabled) {
        putBoolean("renbezo.register.dismiss_delay_enabled", enabled);
    }

    public final void setDismissDelaySeconds(int delay) {
        putInt("renbezo.register.dismiss_delay_seconds", delay);
    }

    public final String getString(String key, String defaultValue) {
        String stored;
        SharedPreferences sharedPreferences = getPreference();
        return sharedPreferences != null ? (sharedPreferences == null || (stored = sharedPreferences.getString(key, defaultValue)) == null) ? defaultValue : stored : defaultValue;
    }

    public final void setAge(int age) {
        putInt("renbezo.register.age", age);
    }

    public final void setEndCardDismissDelaySeconds(int delay) {
        putInt("renbezo.register.end_card_dismiss_delay_seconds", delay);
    }

    public final void setLastCallTimestamp(long timestampInMillis) {
        putLong("renbezo.register_last_call_timestamp", timestampInMillis);
    }

    public final void putInt(String key, int value) {
        Editor editor = getEditor();
        if (editor != null) {
            editor.putInt(key, value);
            editor.apply();
        }
    }

    public final void setAppId(String appId) {
        putString("renbezo.register.app_id", appId);
    }

    public final void setBoltSupport(boolean boltSupport) {
        putBoolean("renbezo.bolt.support", boltSupport);
    }

    public final void setBundleId(String bundleId) {
        putString("renbezo.register.bundle_id", bundleId);
    }

    public final void setAdsDisabled(boolean disabled) {
        putBoolean("renbezo.register_disabled_ads", disabled);
    }

    public final void putLong(String key, long value) {
        Editor editor = getEditor();
        if (editor != null) {
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public final void setTopSnapMinimumDurationSeconds(int time) {
        putInt("renbezo.top_snap_minimum_duration_seconds", time);
    }

    public final void putString(String key, String value) {
        Editor editor = getEditor();
        if (editor != null) {
            editor.putString(key, value);
            editor.apply();
        }
    }

    public final void putBoolean(String key, boolean value) {
        Editor editor = getEditor();
        if (editor != null) {
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public final void setEndCardMinimumDurationSeconds(int time) {
        putInt("renbezo.end_card_minimum_duration_seconds", time);
    }
}
