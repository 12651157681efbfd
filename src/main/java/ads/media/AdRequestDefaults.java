/*
 * Applies the default-argument mask for AdRequestSender.send before calling it.
 */
package ads.media;

/**
 * Default arguments of AdRequestSender.send.
 */
public final class AdRequestDefaults {
    private AdRequestDefaults() {
    }

    /** Bit 2 of the mask gives retries its default, 0. A non-null last argument is rejected. */
    public static ResultSource<SnapAdsResponse> sendWithDefaults(AdRequestSender sender, ImpressionRequest request, int retries, int mask, Object handler) {
        // Any handler object fails before the send happens.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: send");
        }
        // For example, mask 2 with retries 3 sends 0 retries, while mask 0 sends 3.
        return sender.send(request, (mask & 2) != 0 ? 0 : retries);
    }
}
