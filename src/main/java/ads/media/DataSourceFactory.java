/*
 * Factory contract that produces a stream data source.
 */
package ads.media;

public interface DataSourceFactory {

   StreamDataSource createDataSource();
}
