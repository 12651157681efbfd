/*
 * Receives a track factory with an id source, and each user-data payload with its time.
 */
package ads.media;

/**
 * Reads the user data (such as captions) carried in a video stream.
 */
public interface UserDataConsumer {
    void createTracks(TrackFactory trackFactory, TrackIdSource idSource);

    void consume(long timeUs, ByteReader data);
}
