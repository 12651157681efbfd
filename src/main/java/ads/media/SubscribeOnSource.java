/*
 * Moves the upstream subscription onto a scheduler. The observer gets its subscription at once on
 * the calling thread, and the actual upstream subscribe runs later inside a scheduled task.
 */
package ads.media;

public final class SubscribeOnSource<T> extends UpstreamObservable<T, T> {
    public final Scheduler scheduler;

    public final class SubscribeTask implements Runnable {
        public final com.snap.renbezo.internal.SubscribeOnObserver<T> parent;

        public SubscribeTask(com.snap.renbezo.internal.SubscribeOnObserver<T> parent) {
            this.parent = parent;
        }

        @Override
        public void run() {
            SubscribeOnSource.this.source.subscribe(this.parent);
        }
    }

    public SubscribeOnSource(AdObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(AdObserver<? super T> observer) {
        com.snap.renbezo.internal.SubscribeOnObserver parent = new com.snap.renbezo.internal.SubscribeOnObserver(observer);
        // onSubscribe runs first, so the observer holds its subscription before the scheduled task
        // can subscribe upstream and emit.
        observer.onSubscribe(parent);
        parent.setTask(this.scheduler.schedule(new SubscribeTask(parent)));
    }
}
