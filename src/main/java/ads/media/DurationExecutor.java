/*
 * Thread worker built from a thread factory that also carries a mutable duration in milliseconds,
 * which is zero until set.
 */
package ads.media;

import java.util.concurrent.ThreadFactory;

public final class DurationExecutor extends ThreadWorker {

  public long durationMs = 0;

  public DurationExecutor(ThreadFactory threadFactory) {
    super(threadFactory);
  }

  public void setDurationMs(long durationMs) {
    this.durationMs = durationMs;
  }

  public long getDurationMs() {
    return durationMs;
  }
}
