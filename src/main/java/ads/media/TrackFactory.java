/*
 * Gives a SampleOutput for each id and type a reader asks for.
 */
package ads.media;

/**
 * Makes the output of a track, by id and type (2 for video).
 */
public interface TrackFactory {
    SampleOutput track(int id, int type);
}
