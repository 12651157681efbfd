/*
 * The config's metadata and the creative id are joined by a slash, e.g. "m/c1".
 */
package ads.media;

/**
 * The cache key of an ad request: its ad product and creative id.
 */
public final class EntryKeys {
    private EntryKeys() {
    }

    public static String keyFor(AdRequest request) {
        return request.getConfig().getMetadata() + "/" + request.getCreativeId();
    }
}
