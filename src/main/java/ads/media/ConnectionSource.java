package ads.media;

/**
 * The stream a connection reads its frames from.
 */
public interface ConnectionSource {
}
