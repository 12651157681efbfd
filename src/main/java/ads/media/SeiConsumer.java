package ads.media;

/**
 * Reads the supplemental enhancement information (such as captions) of an AVC stream.
 */
public interface SeiConsumer extends UserDataConsumer {
}
