/*
 * Stand-in for Facebook Audience Network's entry (com.facebook.ads.AudienceNetworkAds), not served:
 * it starts once, through the init settings the app builds, and tells the listener on the main
 * thread.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static volatile boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static class InitResult {
        private final boolean success;
        private final String message;

        InitResult(boolean success, String message) {
            this.success = success;
            this.message = message;
        }

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }

    /** The start settings (the SDK names its builder InitSettingsBuilder; the app names it so). */
    public static class InitSettings {
        private final Context context;
        private InitListener listener;

        InitSettings(Context context) {
            this.context = context;
        }

        public InitSettings withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // The flag is set at once, before the listener hears it; the real SDK sets it only
            // when its background start ends.
            initialized = context != null;
            InitListener current = listener;
            if (current != null) {
                InitResult result = new InitResult(initialized, initialized ? "" : "no context");
                new Handler(Looper.getMainLooper()).post(() -> current.onInitialized(result));
            }
        }
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettings buildInitSettings(Context context) {
        return new InitSettings(context);
    }
}
