package ads.media;

/**
 * The input an ad loader reads from.
 */
public interface LoadInput {
}
