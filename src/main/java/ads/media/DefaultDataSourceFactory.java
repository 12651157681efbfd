/*
 * Builds routing data sources, each wrapping a new source from a base factory, and attaches an
 * optional transfer listener; by default the base factory is an HTTP source factory built from the
 * user agent.
 */
package ads.media;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSourceFactory {
    public final Context context;
    public final DataTransferListener listener;
    public final DataSourceFactory baseFactory;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this(context, userAgent, null);
    }

    public DefaultDataSourceFactory(Context context, DataTransferListener listener, DataSourceFactory baseFactory) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.baseFactory = baseFactory;
    }

    public DefaultDataSourceFactory(Context context, String userAgent, DataTransferListener listener) {
        this(context, listener, new HttpSourceFactory(userAgent, listener));
    }

    @Override
    public RoutingDataSource createDataSource() {
        // Each call creates a new base source and a new routing source. With the HTTP default, the
        // listener is handed both to that base factory and to the routing source.
        RoutingDataSource dataSource = new RoutingDataSource(this.context, this.baseFactory.createDataSource());
        DataTransferListener listener = this.listener;
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
