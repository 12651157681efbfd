/*
 * Wraps a remote call so that asynchronous callbacks go through a dispatching callback that holds
 * this adapter and its callback executor. execute, isExecuted and cancel go straight to the
 * delegate.
 */
package ads.media;

import java.io.IOException;
import java.util.concurrent.Executor;

public final class ExecutorCallAdapter<T> implements RemoteCall<T> {
    public final Executor callbackExecutor;
    public final RemoteCall<T> delegate;

    public ExecutorCallAdapter(Executor callbackExecutor, RemoteCall<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public CallResponse<T> execute() throws IOException {
        return this.delegate.execute();
    }

    @Override
    public void enqueue(CallCallback<T> callback) {
        Checks.checkNotNull(callback, "callback == null");
        this.delegate.enqueue(new DispatchingCallback(this, callback));
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public RemoteCall<T> clone() {
        // The copy wraps a clone of the delegate and keeps the same callback executor.
        return new ExecutorCallAdapter<>(this.callbackExecutor, this.delegate.clone());
    }
}
