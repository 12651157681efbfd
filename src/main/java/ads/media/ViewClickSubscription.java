/*
 * Click listener that emits the shared AdRequestMode instance to an observer on each click until
 * disposed; disposal clears the view's click listener.
 */
package ads.media;

import android.view.View;

public final class ViewClickSubscription extends UiDisposable implements View.OnClickListener {
  public final View view;
  public final ValueObserver<? super AdRequestMode> emitter;

  public ViewClickSubscription(View view, ValueObserver<? super AdRequestMode> emitter) {
    this.view = view;
    this.emitter = emitter;
  }

  @Override
  public void onDispose() {
    this.view.setOnClickListener(null);
  }

  @Override
  public void onClick(View v) {
    // Clicks that arrive after disposal emit nothing.
    if (!this.isDisposed()) {
      this.emitter.onNext(AdRequestMode.INSTANCE);
    }
  }
}
