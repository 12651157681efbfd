/*
 * Value source whose subscription wraps the downstream observer in a ScheduledObserver bound to
 * the given scheduler. The subscribe call on the upstream source itself runs on the calling
 * thread.
 */
package ads.media;

import com.snap.renbezo.internal.ScheduledObserver;

public final class SubscribeOnObservable<T> extends AsyncValue<T> {

    public final Scheduler scheduler;
    public final ValueSource<T> source;

    public SubscribeOnObservable(ValueSource<T> source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        this.source.subscribe(new ScheduledObserver<>(observer, this.scheduler));
    }
}
