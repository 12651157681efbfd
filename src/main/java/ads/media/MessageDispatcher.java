/*
 * Receives the Android messages a handler delivers on its thread.
 */
package ads.media;

import android.os.Message;

/**
 * Takes the messages a ThreadMessageHandler receives, on its looper's thread.
 */
public interface MessageDispatcher {
    void dispatch(Message message);
}
