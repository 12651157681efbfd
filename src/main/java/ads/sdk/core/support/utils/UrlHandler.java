/*
 * Fires an ACTION_VIEW intent for a URL and reports through the return value whether an activity
 * started; when no app can handle the URL it logs instead of throwing.
 */
package ads.sdk.core.support.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ads.sdk.core.Logger;

/** Opens URLs outside the ad, in whatever app handles them. */
public final class UrlHandler {
    private static final Logger LOG = Logger.getInstance(UrlHandler.class);

    private UrlHandler() {
    }

    /** Returns whether an activity was started for the URL. */
    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LOG.d("No activity opens " + url);
            return false;
        }
    }
}
