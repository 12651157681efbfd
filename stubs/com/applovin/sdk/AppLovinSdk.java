/*
 * Stand-in for the AppLovin SDK's entry (com.applovin.sdk.AppLovinSdk), not served: it starts once
 * for the application.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static volatile Context initializedContext;

    public static void initializeSdk(Context context) {
        // Marks the SDK as started at once, where the real SDK finishes starting in the
        // background.
        initializedContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return initializedContext != null;
    }
}
