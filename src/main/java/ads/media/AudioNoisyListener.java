/*
 * A single callback; AudioNoisyReceiver is the caller shown here, and it calls from its handler's
 * thread.
 */
package ads.media;

/**
 * Told when audio is about to become noisy (headphones unplugged).
 */
public interface AudioNoisyListener {
    void onAudioBecomingNoisy();
}
