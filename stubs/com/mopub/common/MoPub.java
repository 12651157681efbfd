/*
 * Stand-in for the MoPub SDK's entry (com.mopub.common.MoPub), not served: it records the activity
 * lifecycle calls it is handed, so a run or a test can read them back, and starts once with the
 * settings it is given, answering on the main thread.
 */
package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MoPub {
    private static final List<String> LIFECYCLE = Collections.synchronizedList(new ArrayList<>());
    private static volatile SdkConfiguration configuration;

    /**
     * Lifecycle calls are only recorded here; the real SDK hands them on to its mediated networks.
     */
    private static void record(String call, Activity activity) {
        LIFECYCLE.add(call + " " + activity.getClass().getSimpleName());
    }

    public static void onStart(Activity activity) { record("onStart", activity); }

    public static void onStop(Activity activity) { record("onStop", activity); }

    public static void onResume(Activity activity) { record("onResume", activity); }

    public static void onRestart(Activity activity) { record("onRestart", activity); }

    public static void onPause(Activity activity) { record("onPause", activity); }

    public static void onBackPressed(Activity activity) { record("onBackPressed", activity); }

    public static void onDestroy(Activity activity) { record("onDestroy", activity); }

    /** The lifecycle calls received so far, oldest first. */
    public static List<String> lifecycleCalls() {
        synchronized (LIFECYCLE) {
            return new ArrayList<>(LIFECYCLE);
        }
    }

    /** Starts the SDK with its settings; the listener hears the end on the main thread. */
    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, SdkInitializationListener listener) {
        // The start ends on the next main-thread turn and loads no adapter, where the real start
        // loads the networks it is given.
        new Handler(Looper.getMainLooper()).post(() -> {
            configuration = sdkConfiguration;
            if (listener != null) {
                listener.onInitializationFinished();
            }
        });
    }

    public static boolean isSdkInitialized() {
        return configuration != null;
    }

    /** The settings the SDK started with, null before it started. */
    public static SdkConfiguration getConfiguration() {
        return configuration;
    }
}
