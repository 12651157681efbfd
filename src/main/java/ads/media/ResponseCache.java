/*
 * Stores media lists in a concurrent map keyed by the request's creative id, so a later response
 * for the same creative id replaces the earlier list.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdRequestType;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the media of the latest response to each ad request, by the request's creative id.
 */
public class ResponseCache {
    private final Map<String, List<AdMedia>> media = new ConcurrentHashMap<>();

    public void cacheMedia(String clientId, AdProduct adProduct, byte[] signal, String inventoryRequestId, AdRequest request, AdRequestType requestType, List<AdMedia> adMedia) {
        // ConcurrentHashMap rejects a null creative id or a null media list with
        // NullPointerException.
        media.put(request.getCreativeId(), adMedia);
    }

    /** The cached media for the creative id, or null. */
    public List<AdMedia> getMedia(String creativeId) {
        return media.get(creativeId);
    }
}
