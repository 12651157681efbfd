package ads.media;

import android.net.Uri;

import com.snap.renbezo.internal.Hk;
import com.snap.renbezo.internal.Qf;

/**
 * Downloads an ad's media named by a content://renbezo/ URI.
 */
public interface MediaDownloadApi<T> {
    Single<T> downloadMedia(Uri mediaUri, Qf mediaDownloadPriority, boolean closeOnTerminate, String trackingId, String adId, Hk adProduct);
}
