/*
 * Holds a provider of request senders; the static accessor returns the provider itself rather than
 * a sender, so callers decide when to call get().
 */
package ads.media;

/**
 * Hands out the sender that impression requests go through.
 */
public final class AdsRequestManager {
    private final javax.inject.Provider<AdRequestSender> requestSender;

    public AdsRequestManager(javax.inject.Provider<AdRequestSender> requestSender) {
        this.requestSender = requestSender;
    }

    public static javax.inject.Provider<AdRequestSender> accessRequestSender(AdsRequestManager manager) {
        return manager.requestSender;
    }
}
