/*
 * Acts as both an observer and a source: onNext appends each value to the buffer and has it replay
 * to every current subscriber, and subscribeActual registers a new subscriber and replays what the
 * buffer already holds. onComplete or onError stores one final notification, swaps the subscriber
 * array for TERMINATED and replays that notification to the subscribers taken out. The done flag
 * stops later values and extra terminal events, and add, remove and terminate together keep the
 * sentinel rules of the subscriber array.
 */
package ads.media;

import com.snap.renbezo.internal.ArrayEventBuffer;
import com.snap.renbezo.internal.Notifications;
import com.snap.renbezo.internal.SubjectSubscription;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribers live in a copy-on-write array replaced by compareAndSet, so emitting threads iterate
 * a snapshot without locking.
 */
public final class ReplaySubject<T> extends EventSubject<T> {
    /**
     * EMPTY and TERMINATED are both zero-length and are told apart only by reference, so neither
     * may be swapped for a fresh empty array.
     */
    public static final SubjectSubscription[] EMPTY = new SubjectSubscription[0];
    public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];

    /**
     * Both catching up a new subscriber and passing on a fresh value go through replay, so the
     * buffer, not this class, delivers values to each subscription.
     */
    public final EventBuffer<T> buffer;
    public final AtomicReference<SubjectSubscription<T>[]> subscribers;
    /**
     * Set by the first onComplete or onError and never cleared.
     */
    public boolean done;

    public ReplaySubject(EventBuffer<T> buffer) {
        this.buffer = buffer;
        this.subscribers = new AtomicReference<>(EMPTY);
    }

    /**
     * Builds the subject on an ArrayEventBuffer constructed with 16.
     */
    public static <T> ReplaySubject<T> create() {
        return new ReplaySubject<>(new ArrayEventBuffer<>(16));
    }

    @Override
    public void subscribeActual(AdObserver<? super T> observer) {
        SubjectSubscription subscription = new SubjectSubscription<>(observer, this);
        observer.onSubscribe(subscription);
        // onSubscribe may cancel at once, in which case the subscriber is never registered.
        if (!subscription.cancelled) {
            // A failed add means the subject already terminated, so replay delivers the final
            // notification. If the subscriber cancelled between onSubscribe and add, it is removed
            // instead of replayed.
            if (!add(subscription) || !subscription.cancelled) {
                this.buffer.replay(subscription);
                return;
            }
            remove(subscription);
        }
    }

    /**
     * A copy-on-write add copies the array one slot longer with the new subscription last, so [a,
     * b] becomes [a, b, c]. It retries if another thread replaced the array in the meantime, and
     * it returns false once TERMINATED is set.
     */
    public boolean add(SubjectSubscription<T> subscription) {
        SubjectSubscription<T>[] current;
        SubjectSubscription[] next;
        do {
            current = this.subscribers.get();
            if (current == TERMINATED) {
                return false;
            }
            int length = current.length;
            next = new SubjectSubscription[(length + 1)];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = subscription;
        } while (!this.subscribers.compareAndSet(current, next));
        return true;
    }

    /**
     * Finds the subscription by identity and copies the rest around it: removing b from [a, b, c]
     * copies one element before index 1 and one after it, giving [a, c]. The compareAndSet retries
     * on a concurrent change.
     */
    public void remove(SubjectSubscription<T> subscription) {
        SubjectSubscription<T>[] current;
        SubjectSubscription[] next;
        do {
            current = this.subscribers.get();
            if (current == TERMINATED) {
                return;
            }
            // An empty list cannot hold the subscriber, so nothing is allocated.
            if (current == EMPTY) {
                return;
            }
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
            if (index >= 0) {
                // Removing the last subscriber returns to the shared EMPTY sentinel.
                if (length == 1) {
                    next = EMPTY;
                } else {
                    next = new SubjectSubscription[(length - 1)];
                    System.arraycopy(current, 0, next, 0, index);
                    System.arraycopy(current, index + 1, next, index, (length - index) - 1);
                }
            } else {
                // The subscriber is not in the list, so the array stays untouched.
                return;
            }
        } while (!this.subscribers.compareAndSet(current, next));
    }

    @Override
    public void onComplete() {
        if (!this.done) {
            this.done = true;
            Object notification = Notifications.complete();
            EventBuffer<T> buffer = this.buffer;
            // The final notification is stored before terminate, so each replay below can deliver
            // it.
            buffer.addFinal(notification);
            for (SubjectSubscription<T> subscription : terminate(notification)) {
                buffer.replay(subscription);
            }
        }
    }

    @Override
    public void onError(Throwable th) {
        Objects.requireNonNull(th, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // A second terminal event never reaches subscribers; it goes to ErrorHooks instead.
        if (this.done) {
            GlobalErrorHandler.onError(th);
            return;
        }
        this.done = true;
        Object notification = Notifications.error(th);
        EventBuffer<T> buffer = this.buffer;
        buffer.addFinal(notification);
        for (SubjectSubscription<T> subscription : terminate(notification)) {
            buffer.replay(subscription);
        }
    }

    @Override
    public void onNext(T t) {
        Objects.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Values after completion or error are dropped.
        if (!this.done) {
            EventBuffer<T> buffer = this.buffer;
            buffer.add(t);
            // Iterates the array read once here, so a subscriber added during the loop is not
            // visited; its own subscribeActual replay reads the buffer, which already holds t.
            for (SubjectSubscription<T> subscription : this.subscribers.get()) {
                buffer.replay(subscription);
            }
        }
    }

    @Override
    public void onSubscribe(AdDisposable cancellable) {
        // Once terminated, any further upstream subscription is cancelled immediately.
        if (this.done) {
            // Only dispose is called; while not done, the upstream disposable is not kept.
            cancellable.dispose();
        }
    }

    /**
     * Returns the subscribers that are to get the final notification; after the swap, add returns
     * false, so the array no longer changes.
     */
    public SubjectSubscription<T>[] terminate(Object notification) {
        // Only the first call whose compareAndSet on the buffer succeeds takes the subscriber list
        // and leaves TERMINATED behind. Later calls get TERMINATED, an empty array, so they replay
        // to nobody.
        if (!this.buffer.compareAndSet(null, notification)) {
            return TERMINATED;
        }
        return this.subscribers.getAndSet(TERMINATED);
    }
}
