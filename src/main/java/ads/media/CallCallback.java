/*
 * Both methods receive the call itself, so one callback can serve several calls.
 */
package ads.media;

/**
 * Told how an enqueued remote call ended.
 */
public interface CallCallback<T> {
    void onResponse(RemoteCall<T> call, CallResponse<T> response);

    void onFailure(RemoteCall<T> call, Throwable error);
}
