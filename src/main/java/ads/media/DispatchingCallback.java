/*
 * Wraps a callback so each outcome is posted as a task to the adapter's callbackExecutor instead
 * of running on the thread that finished the call.
 */
package ads.media;

/**
 * Hands a call's outcome to the callback on the adapter's executor.
 */
public final class DispatchingCallback<T> implements CallCallback<T> {
    private final ExecutorCallAdapter<T> adapter;
    private final CallCallback<T> callback;

    public DispatchingCallback(ExecutorCallAdapter<T> adapter, CallCallback<T> callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onResponse(RemoteCall<T> call, CallResponse<T> response) {
        // The adapter, not the incoming call, is passed on as the call, so the callback never sees
        // the inner call object.
        adapter.callbackExecutor.execute(() -> callback.onResponse(adapter, response));
    }

    @Override
    public void onFailure(RemoteCall<T> call, Throwable error) {
        adapter.callbackExecutor.execute(() -> callback.onFailure(adapter, error));
    }
}
