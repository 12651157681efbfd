package ads.media;

/**
 * The stream a connection writes its frames to.
 */
public interface ConnectionSink {
}
