package ads.media;

import com.snap.renbezo.internal.Kp;

/**
 * Receives the start, each item, an error and completion of a call.
 */
public interface ResultCallback<T> {

  void onStart(Kp<T> call);

  void onNext(Kp<T> call, T item);

  void onError(Kp<T> call, Throwable error);

  void onComplete();
}
