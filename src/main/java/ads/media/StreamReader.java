/*
 * A reader gets its outputs through createTracks. Each packet then comes as packetStarted, any
 * number of consume calls and packetFinished; seek drops data that is only partly read.
 */
package ads.media;

/**
 * Reads one elementary stream of a transport stream into samples on a track.
 */
public interface StreamReader {
    /** Forgets any partly read data, as after a seek. */
    void seek();

    void createTracks(TrackFactory trackFactory, TrackIdSource idSource);

    /** A packet begins; flags bit 2 marks a random access point. */
    void packetStarted(long timeUs, int flags);

    void consume(ByteReader data);

    void packetFinished();
}
