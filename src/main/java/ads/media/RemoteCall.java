/*
 * Describes one call that runs either synchronously, returning a CallResponse or throwing
 * IOException, or asynchronously, reporting to a CallCallback.
 */
package ads.media;

import java.io.IOException;

/**
 * One HTTP call to a remote service, run at once (execute) or in the background (enqueue).
 */
public interface RemoteCall<T> extends Cloneable {
    CallResponse<T> execute() throws IOException;

    void enqueue(CallCallback<T> callback);

    boolean isExecuted();

    void cancel();

    RemoteCall<T> clone();
}
