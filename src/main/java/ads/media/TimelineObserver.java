package ads.media;

/**
 * Marker interface with no methods.
 */
public interface TimelineObserver {
}
