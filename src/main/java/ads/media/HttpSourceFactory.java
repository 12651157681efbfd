/*
 * Each source made here opens a new HttpURLConnection for every spec, sends the configured
 * User-Agent, and reports to the listener when one was given.
 */
package ads.media;

/**
 * Makes data sources that read over HTTP with the user agent, reporting to the listener.
 */
public final class HttpSourceFactory implements DataSourceFactory {
    private final String userAgent;
    private final DataTransferListener listener;

    public HttpSourceFactory(String userAgent, DataTransferListener listener) {
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    public StreamDataSource createDataSource() {
        StreamDataSource source = new InputStreamDataSource(spec -> {
            // The spec's Uri is turned into text and parsed again as a java.net.URL.
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(spec.uri.toString()).openConnection();
            connection.setRequestProperty("User-Agent", userAgent);
            // getResponseCode sends the request and waits for the status. Anything outside 200 to
            // 299, e.g. 304 or 404, disconnects and throws before a stream is handed out.
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                connection.disconnect();
                throw new java.io.IOException("Response code: " + code);
            }
            return connection.getInputStream();
        });
        if (listener != null) {
            source.addTransferListener(listener);
        }
        return source;
    }
}
