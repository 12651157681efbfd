/*
 * Copies a builder's settings into final fields at construction. Later changes to the builder do
 * not reach the connection, though the socket, source, sink and handlers are the same objects the
 * builder held.
 */
package ads.media;

import java.net.Socket;

/**
 * A connection that carries many streams over one socket, made from a builder's values.
 */
public final class MultiplexedConnection {
    public final boolean client;
    public final Socket socket;
    public final String connectionName;
    public final ConnectionSource source;
    public final ConnectionSink sink;
    public final ConnectionListener listener;
    public final PushHandler pushHandler;

    public MultiplexedConnection(ConnectionBuilder builder) {
        this.client = builder.client;
        this.socket = builder.socket;
        this.connectionName = builder.connectionName;
        this.source = builder.source;
        this.sink = builder.sink;
        this.listener = builder.listener;
        this.pushHandler = builder.pushHandler;
    }
}
