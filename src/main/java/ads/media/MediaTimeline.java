/*
 * Contract exposing timeline tracks, a duration and position mapping in microseconds, plus format
 * transformation.
 */
package ads.media;

public interface MediaTimeline {

  long getPositionUs(long playbackMs);

  TrackEntry[] getTracks();

  long getDurationUs();

  FormatParams transformFormat(FormatParams source);
}
