/*
 * Stand-in for UMeng's configuration entry (com.umeng.commonsdk.UMConfigure), which is not served:
 * init succeeds when it is given a context and a non-empty app key.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static boolean isInit = false;
    private static boolean logEnabled = false;

    public static void setLogEnabled(boolean enabled) {
        // Only stored here; UMeng's SDK turns its debug logging on or off with it.
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        isInit = context != null && appKey != null && !appKey.isEmpty();
    }
}
