/*
 * Filters broadcasts by action and defers the listener call by posting itself to the handler; run
 * then checks the manager's registration again, so an event posted before unregistering but run
 * after it is dropped.
 */
package ads.media;

/**
 * Passes the becoming-noisy broadcast to its listener on the handler's thread, while its manager is registered.
 */
public final class AudioNoisyReceiver extends android.content.BroadcastReceiver implements Runnable {
    private final AudioNoisyReceiverManager manager;
    private final android.os.Handler handler;
    private final AudioNoisyListener listener;

    public AudioNoisyReceiver(AudioNoisyReceiverManager manager, android.os.Handler handler, AudioNoisyListener listener) {
        this.manager = manager;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        // Other actions are ignored; a null action is handled, since equals() is called on the
        // constant.
        if (android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // Posting this receiver as the Runnable means one object both receives and delivers.
            handler.post(this);
        }
    }

    @Override
    public void run() {
        if (AudioNoisyReceiverManager.isRegistered(manager)) {
            listener.onAudioBecomingNoisy();
        }
    }
}
