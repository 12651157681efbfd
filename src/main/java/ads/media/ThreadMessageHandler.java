/*
 * Android Handler that passes each message to the dispatcher on the thread of the Looper it was
 * built with.
 */
package ads.media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ThreadMessageHandler extends Handler {
    public final MessageDispatcher dispatcher;

    public ThreadMessageHandler(MessageDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        dispatcher.dispatch(msg);
    }

}
