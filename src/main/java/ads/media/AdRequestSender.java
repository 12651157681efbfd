/*
 * Declares the one call that sends an impression request, with retries.
 */
package ads.media;

/**
 * Sends impression requests; a retry count of zero sends once.
 */
public interface AdRequestSender {
    ResultSource<SnapAdsResponse> send(ImpressionRequest request, int retries);
}
