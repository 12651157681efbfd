/*
 * Multicast event source that forwards each onNext, onError and onComplete to every observer
 * subscribed at that moment. The subscriber list is a copy-on-write array held in an
 * AtomicReference and changed only by compare-and-set, so readers iterate a stable snapshot
 * without locking. TERMINATED and EMPTY are both zero-length but are told apart by identity:
 * TERMINATED marks a finished subject, and observers that arrive after it are immediately given
 * the stored error or a completion.
 */
package ads.media;

import com.snap.renbezo.internal.PublishDisposable;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends EventSubject<T> {
    public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];
    public static final PublishDisposable[] EMPTY = new PublishDisposable[0];
    public Throwable error;
    /**
     * Starts as EMPTY. It holds TERMINATED once onComplete or onError has run.
     */
    public final AtomicReference<PublishDisposable<T>[]> subscribers = new AtomicReference<>(EMPTY);

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>();
    }

    @Override
    public void subscribeActual(AdObserver<? super T> observer) {
        PublishDisposable subscription = new PublishDisposable<>(observer, this);
        // onSubscribe runs before registration, so the observer can dispose during that callback.
        // The disposed check after add then removes it again.
        observer.onSubscribe(subscription);
        if (add(subscription)) {
            if (subscription.disposed()) {
                remove(subscription);
                return;
            }
            return;
        }
        // Reached only when the subject has already terminated. error is non-null only if
        // termination came through onError.
        Throwable error = this.error;
        if (error != null) {
            observer.onError(error);
        } else {
            observer.onComplete();
        }
    }

    public boolean add(PublishDisposable<T> subscription) {
        PublishDisposable<T>[] current;
        PublishDisposable[] updated;
        do {
            current = subscribers.get();
            // A subscriber cannot join after termination. Returning false sends subscribeActual
            // down the replay path.
            if (current == TERMINATED) {
                return false;
            }
            int length = current.length;
            updated = new PublishDisposable[length + 1];
            System.arraycopy(current, 0, updated, 0, length);
            updated[length] = subscription;
        } while (!subscribers.compareAndSet(current, updated));
        return true;
    }

    public void remove(PublishDisposable<T> subscription) {
        PublishDisposable[] updated;
        PublishDisposable<T>[] current;
        // Retries from a fresh snapshot if another thread changed the array in the meantime. The
        // search is by identity, and a subscriber that is not found leaves the list unchanged.
        do {
            current = subscribers.get();
            if (current != TERMINATED && current != EMPTY) {
                int length = current.length;
                int index = -1;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else if (current[i] == subscription) {
                        index = i;
                        break;
                    } else {
                        i++;
                    }
                }
                if (index < 0) {
                    return;
                }
                // Removing the last subscriber restores the shared EMPTY instance instead of
                // allocating a new zero-length array.
                if (length == 1) {
                    updated = EMPTY;
                } else {
                    updated = new PublishDisposable[length - 1];
                    System.arraycopy(current, 0, updated, 0, index);
                    System.arraycopy(current, index + 1, updated, index, (length - index) - 1);
                }
            } else {
                return;
            }
        } while (!subscribers.compareAndSet(current, updated));
    }

    @Override
    public void onComplete() {
        if (subscribers.get() == TERMINATED) {
            return;
        }
        // getAndSet hands the old list to only one caller. A second, concurrent caller receives
        // TERMINATED, which is empty, so no subscriber is completed twice by this method.
        for (PublishDisposable<T> subscription : subscribers.getAndSet(TERMINATED)) {
            subscription.onComplete();
        }
    }

    @Override
    public void onSubscribe(AdDisposable handle) {
        if (subscribers.get() == TERMINATED) {
            handle.dispose();
        }
    }

    @Override
    public void onError(Throwable error) {
        Objects.requireNonNull(error, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        if (subscribers.get() == TERMINATED) {
            // Errors that arrive after termination cannot reach any observer, so they go to the
            // global handler.
            GlobalErrorHandler.onError(error);
            return;
        }
        // error is stored before the list is swapped, so any subscriber that fails add afterwards
        // replays this error.
        this.error = error;
        for (PublishDisposable<T> subscription : subscribers.getAndSet(TERMINATED)) {
            subscription.onError(error);
        }
    }

    @Override
    public void onNext(T value) {
        Objects.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates the snapshot taken at this moment. A subscriber added during delivery does not
        // receive this value.
        for (PublishDisposable<T> subscription : subscribers.get()) {
            subscription.onNext(value);
        }
    }
}
