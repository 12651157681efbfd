/*
 * Stand-in for the Xiaobu ad SDK's manager (ext.xiaobu.sdk.XiaobuSdkManager), not served: init
 * answers on the main thread, a success when it has an activity, a key and a secret.
 */
package ext.xiaobu.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import ext.xiaobu.sdk.callback.InitCallback;

public class XiaobuSdkManager {
    private static final XiaobuSdkManager INSTANCE = new XiaobuSdkManager();
    private boolean initialized;

    public static XiaobuSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String appKey, String appSecret, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || appKey == null || appKey.isEmpty() || appSecret == null || appSecret.isEmpty()) {
                callback.onFailure(-1, "invalid init arguments");
                return;
            }
            initialized = true;
            callback.onSuccess();
        });
    }

    public boolean isInitialized() {
        return initialized;
    }
}
