/*
 * Callback contract for a call's start, its items, its errors and completion.
 */
package ads.media;

import com.snap.renbezo.internal.ResultCall;

public interface ResultCallback<T> {

  void onStart(ResultCall<T> call);

  void onNext(ResultCall<T> call, T item);

  void onError(ResultCall<T> call, Throwable error);

  void onComplete();
}
