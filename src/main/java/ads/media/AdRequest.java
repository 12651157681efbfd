/*
 * Builds one request from a creative id and a product. The product goes into an immutable Config,
 * while a fresh, mutable Metadata starts empty and is filled in through its setters.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;

/**
 * One ad request of the ad kit: the creative it asks for, its configuration and the metadata sent
 * with it.
 */
public final class AdRequest {
    private final String creativeId;
    private final Config config;
    /**
     * Each request gets its own Metadata, so setting fields on one never affects another.
     */
    private final Metadata metadata = new Metadata();

    public AdRequest(String creativeId, AdProduct adProduct) {
        this.creativeId = creativeId;
        this.config = new Config(adProduct);
    }

    public String getCreativeId() {
        return creativeId;
    }

    public Config getConfig() {
        return config;
    }

    public Metadata metadata() {
        return metadata;
    }

    /** How the request is configured: the ad product it is for. */
    public static final class Config {
        private final AdProduct adProduct;

        /**
         * Package-private, so only code in ads.media can build a Config.
         */
        Config(AdProduct adProduct) {
            this.adProduct = adProduct;
        }

        /**
         * Returns the product given to AdRequest's constructor.
         */
        public AdProduct getMetadata() {
            return adProduct;
        }
    }

    /** What is sent along with the request: debug info and a response cached for it, if any. */
    public static final class Metadata {
        /**
         * Both fields stay null until their setters run.
         */
        private DebugInfo debugInfo;
        private CachedResponse cachedResponse;

        public void setDebugInfo(DebugInfo debugInfo) {
            this.debugInfo = debugInfo;
        }

        public DebugInfo getDebugInfo() {
            return debugInfo;
        }

        public void setCachedResponse(CachedResponse cachedResponse) {
            this.cachedResponse = cachedResponse;
        }

        public CachedResponse cachedResponse() {
            return cachedResponse;
        }
    }

    /** A response kept for the request; its payload is the response's bytes. */
    public static final class CachedResponse {
        /**
         * Public and stored without copying, so changes to the passed array show through the
         * payload.
         */
        public byte[] payload;

        public CachedResponse(byte[] payload) {
            this.payload = payload;
        }
    }
}
