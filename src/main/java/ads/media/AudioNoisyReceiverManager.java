/*
 * Registers one receiver for the android.media.AUDIO_BECOMING_NOISY broadcast on the application
 * context and unregisters it on request; the receiver is built with the given handler and
 * listener.
 */
package ads.media;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

public final class AudioNoisyReceiverManager {
    public boolean registered;
    public final AudioNoisyReceiver receiver;
    public final Context context;

    public AudioNoisyReceiverManager(Context context, Handler handler, AudioNoisyListener audioNoisyListener) {
        super();
        this.context = context.getApplicationContext();
        this.receiver = new AudioNoisyReceiver(this, handler, audioNoisyListener);
    }

    public final void setEnabled(boolean enabled) {
        // The registered flag makes repeated calls harmless: enabling twice registers once, and
        // disabling while unregistered skips unregisterReceiver, which throws for an unknown
        // receiver.
        if (enabled && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }

    public static boolean isRegistered(AudioNoisyReceiverManager audioNoisyReceiverManager) {
        return audioNoisyReceiverManager.registered;
    }
}
