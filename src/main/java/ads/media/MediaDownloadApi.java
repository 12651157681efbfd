/*
 * Declares an asynchronous media fetch by URI, priority and tracking identifiers, which gives a
 * Single of the result.
 */
package ads.media;

import android.net.Uri;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaDownloadPriority;

/**
 * Downloads an ad's media named by a content://renbezo/ URI.
 */
public interface MediaDownloadApi<T> {
    Single<T> downloadMedia(Uri mediaUri, MediaDownloadPriority mediaDownloadPriority, boolean closeOnTerminate, String trackingId, String adId, AdProduct adProduct);
}
