/*
 * Groups four collaborators fixed at construction. Each is reached through a static accessor that
 * takes the provider as its argument, not through an instance getter.
 */
package ads.media;

/**
 * What inventory responses are mapped with: the issue reporter, the media parser, the metrics and the response cache.
 */
public final class AdInventoryProvider {
    private final IssueReporter issueReporter;
    private final AdMediaParser parseContext;
    private final AdMetrics metrics;
    private final ResponseCache responseCache;

    /**
     * No argument is checked; a null collaborator is stored and later returned as null.
     */
    public AdInventoryProvider(IssueReporter issueReporter, AdMediaParser parseContext, AdMetrics metrics, ResponseCache responseCache) {
        this.issueReporter = issueReporter;
        this.parseContext = parseContext;
        this.metrics = metrics;
        this.responseCache = responseCache;
    }

    /**
     * Static accessors like this one throw NullPointerException when passed a null provider.
     */
    public static IssueReporter getIssueReporter(AdInventoryProvider provider) {
        return provider.issueReporter;
    }

    public static AdMediaParser getParseContext(AdInventoryProvider provider) {
        return provider.parseContext;
    }

    public static AdMetrics getMetrics(AdInventoryProvider provider) {
        return provider.metrics;
    }

    public static ResponseCache getResponseCache(AdInventoryProvider provider) {
        return provider.responseCache;
    }
}
