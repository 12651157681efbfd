/*
 * Reads and writes ad registration settings in Android SharedPreferences. Several getters first
 * consult the current tweak data from adTweakDataSubject and use the stored value only when no
 * tweak applies. The SharedPreferences and its Editor are built lazily by initializer objects that
 * receive this instance. Every typed getter goes through getPreference and every setter through
 * getEditor, so a null store yields defaults on read and turns writes into no-ops. Each setter
 * writes one key and calls apply(), and building an instance replaces the shared static editor
 * holder.
 */
package ads.register;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.snap.renbezo.adregister.AdEndCardAffordance;
import com.snap.renbezo.config.TweakBooleanData;
import com.snap.renbezo.internal.RegisterEditorInitializer;
import com.snap.renbezo.internal.RegisterPreferenceInitializer;
import com.snap.renbezo.internal.UnmatchedBranchException;

import ads.context.AdKitContext;
import ads.media.AdsLogger;
import kotlin.Lazy;
import ad.kit.core.common.ValueSubject;
import kotlin.LazyKt;

import app.renbezo.config.RenbeZoTweakData;
import app.renbezo.config.DismissDelayTweakData;


public final class RegisterPreferences {
    public final AdsLogger logger;
    public final AdKitContext preferenceProvider;
    /**
     * Read again on every tweak-aware getter call; a null value sends those getters to the stored
     * preference.
     */
    public final ValueSubject<RenbeZoTweakData> adTweakDataSubject;
    /**
     * Creation waits for the first getEditor or getPreference call, so the initializer, handed
     * this before the constructor body runs, is invoked only after the fields below are assigned.
     */
    public final Lazy editorDelegate = LazyKt.lazy(new RegisterEditorInitializer(this));
    public final Lazy preferenceDelegate = LazyKt.lazy(new RegisterPreferenceInitializer(this));

    /** The stores of the preferences made last, which the DI modules provide. */
    public static RegisterStores editor;

    public RegisterPreferences(AdKitContext preferenceProvider, ValueSubject<RenbeZoTweakData> adTweakDataSubject, AdsLogger logger) {
        this.preferenceProvider = preferenceProvider;
        this.adTweakDataSubject = adTweakDataSubject;
        this.logger = logger;
        // Assigned after the three fields, so the instance passed in already holds them; a later
        // instance overwrites this static.
        editor = new RegisterStores(this);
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
        // The tweak value wins whenever the tweak data and its dismiss-delay section are both
        // non-null; for example, with tweaks present, a 5 stored by setDismissDelaySeconds is
        // ignored.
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
        // Null when the tweak data, its dismiss-delay section or the enabled flag is absent, and
        // null skips straight to the stored flag.
        TweakBooleanData data = (tweakData == null || (dismissDelayTweakData = tweakData.getDismissDelayTweakData()) == null) ? null : dismissDelayTweakData.getDismissDelayEnabled();
        if (data != null) {
            // With this table, FALSE gives branch 1 and returns false, and TRUE gives branch 2 and
            // returns true.
            int branch = TweakBooleanSwitchMap.$SwitchMap$com$snap$renbezo$config$TweakBooleanData$[data.ordinal()];
            if (branch == 1) {
                return false;
            }
            if (branch == 2) {
                return true;
            }
            // SERVER falls back to the stored preference
            if (branch != 3) {
                // Reached only for a constant the table leaves at 0.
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
                // Takes the end-card delay from the tweak section rather than the general dismiss
                // delay.
                return dismissDelayTweakData.getEndCardDismissDelaySeconds();
            }
        }
        return getInt("renbezo.register.end_card_dismiss_delay_seconds", 0);
    }

    public final AdEndCardAffordance getEndCardAffordance() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        TweakBooleanData data = tweakData == null ? null : tweakData.getEndCardEnabled();
        if (data != null) {
            // FALSE maps to END_CARD_NONE and TRUE to END_CARD_FULL.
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
        // Decodes the ordinal written by setEndCardAffordance; with nothing stored, ordinal 0 is
        // used, and a stored int outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        return AdEndCardAffordance.values()[getInt("renbezo.register.end_card_affordance", 0)];
    }

    public final int getEndCardMinimumDurationSeconds() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        if (tweakData != null) {
            DismissDelayTweakData dismissDelayTweakData = tweakData.getDismissDelayTweakData();
            if (dismissDelayTweakData != null) {
                // Reads the rewarded end-card delay from the tweak section, while the stored
                // fallback is the end-card minimum duration key.
                return dismissDelayTweakData.getRewardedEndCardDismissDelaySeconds();
            }
        }
        return getInt("renbezo.end_card_minimum_duration_seconds", 0);
    }

    /**
     * Milliseconds, as setLastCallTimestamp's parameter says, while the timeout below is in
     * seconds.
     */
    public final long getLastCallTimestamp() {
        return getLong("renbezo.register_last_call_timestamp", 0L);
    }

    public final long getTimeoutSeconds() {
        return getLong("renbezo.register_timeout_seconds", 0L);
    }

    public final Editor getEditor() {
        // The put methods check this result for null and skip the write when it is null.
        return (Editor) this.editorDelegate.getValue();
    }

    public final int getTopSnapMinimumDurationSeconds() {
        RenbeZoTweakData tweakData = this.adTweakDataSubject.getValue();
        if (tweakData != null) {
            DismissDelayTweakData dismissDelayTweakData = tweakData.getDismissDelayTweakData();
            if (dismissDelayTweakData != null) {
                // Reads the rewarded dismiss delay from the tweak section; the stored fallback is
                // the top-snap minimum duration key.
                return dismissDelayTweakData.getRewardedDismissDelaySeconds();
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
            // This table reverses the order, so TRUE gives branch 1 and returns true, and FALSE
            // gives branch 2 and returns false.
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
        // Returns defaultValue when no SharedPreferences is available, so a missing store reads
        // like an unset key.
        return sharedPreferences != null ? sharedPreferences.getLong(key, defaultValue) : defaultValue;
    }

    public static final AdsLogger accessLogger(RegisterPreferences registerPreferences) {
        return registerPreferences.logger;
    }

    public static final SharedPreferences accessPreference(RegisterPreferences registerPreferences) {
        // Goes through getPreference, so calling it forces the lazy preference creation.
        return registerPreferences.getPreference();
    }

    public static final AdKitContext accessPreferenceProvider(RegisterPreferences registerPreferences) {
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
        // Stores the ordinal, so the saved value depends on the enum's declaration order, and
        // reordering the constants changes what getEndCardAffordance decodes.
        putInt("renbezo.register.end_card_affordance", endCardAffordance.ordinal());
    }

    public final void setDismissDelayEnabled(boolean enabled) {
        // The stored flag is read only when the tweak data leaves the enabled flag absent or
        // SERVER.
        putBoolean("renbezo.register.dismiss_delay_enabled", enabled);
    }

    public final void setDismissDelaySeconds(int delay) {
        putInt("renbezo.register.dismiss_delay_seconds", delay);
    }

    public final String getString(String key, String defaultValue) {
        String stored;
        SharedPreferences sharedPreferences = getPreference();
        // Falls back to defaultValue when the store is missing or getString returns null.
        return sharedPreferences != null ? (sharedPreferences == null || (stored = sharedPreferences.getString(key, defaultValue)) == null) ? defaultValue : stored : defaultValue;
    }

    public final int getAge() {
        return getInt("renbezo.register.age", 0);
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
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so no failure is reported here.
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
        // Has no effect on isAdsDisabled while the tweak data carries TRUE or FALSE for ads
        // disabled.
        putBoolean("renbezo.register_disabled_ads", disabled);
    }

    public final void putLong(String key, long value) {
        Editor editor = getEditor();
        if (editor != null) {
            editor.putLong(key, value);
            // As in putInt, the value is visible to readers right away while the disk write
            // finishes later.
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
        // Read back by getEndCardMinimumDurationSeconds only when no dismiss-delay tweak section
        // is present.
        putInt("renbezo.end_card_minimum_duration_seconds", time);
    }
}
