/*
 * Immutable value: its one public final url is fixed at construction.
 */
package ads.media;

/**
 * An impression to report: the URL it goes to.
 */
public final class ImpressionRequest {
    public final String url;

    public ImpressionRequest(String url) {
        this.url = url;
    }
}
