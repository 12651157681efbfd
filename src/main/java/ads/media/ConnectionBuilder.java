/*
 * Mutable builder that gathers a socket, a name, a source, a sink, a listener and a push handler,
 * then hands itself to the MultiplexedConnection constructor. Setters return the builder so calls
 * can be chained. listener and pushHandler start at their DEFAULT values, while socket, name,
 * source and sink stay null until setConnection runs.
 */
package ads.media;

import java.net.Socket;

public class ConnectionBuilder {
    public Socket socket;
    public String connectionName;
    public ConnectionSource source;
    public ConnectionSink sink;
    public ConnectionListener listener = ConnectionListener.DEFAULT;
    public PushHandler pushHandler = PushHandler.DEFAULT;
    public boolean client;

    public ConnectionBuilder(boolean client) {
        this.client = client;
    }

    /**
     * Replaces only the listener; every other field is left as it was.
     */
    public ConnectionBuilder setProtocol(ConnectionListener listener) {
        this.listener = listener;
        return this;
    }

    public ConnectionBuilder setConnection(Socket socket, String connectionName, ConnectionSource source, ConnectionSink sink) {
        this.socket = socket;
        this.connectionName = connectionName;
        this.source = source;
        this.sink = sink;
        return this;
    }

    public MultiplexedConnection build() {
        return new MultiplexedConnection(this);
    }
}
