/*
 * Playback component contract: readiness check, timed event reporting and stopping.
 */
package ads.media;

import ads.AdComponent;

public interface AdPlayback extends AdComponent {

    boolean isReady();

    void reportEvent(PlaybackEvent event, String name, long start, long end);

    void stop();
}
