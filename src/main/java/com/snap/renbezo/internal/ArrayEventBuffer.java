/*
 * Records a stream's values, followed by at most one final completion or error, in a single list
 * guarded by its own lock, and replays them to each subscription from the index where that
 * subscription last stopped. size and done are volatile, so a replaying thread sees new entries
 * without holding the lock. The subscription's own counter acts as a work count: only the caller
 * that raises it from zero drains, and any other caller only bumps it so that the drainer loops
 * again.
 */
package com.snap.renbezo.internal;

import ads.media.AdObserver;
import ads.media.EventBuffer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps every event in a growing list and replays them all to each subscriber, the final
 * notification last. The reference it holds is the final notification once one is set.
 */
public final class ArrayEventBuffer<T> extends AtomicReference<Object> implements EventBuffer<T> {
    private final List<Object> events;
    private volatile int size;
    private volatile boolean done;

    public ArrayEventBuffer(int capacityHint) {
        this.events = new ArrayList<>(capacityHint);
    }

    @Override
    public void add(T value) {
        synchronized (events) {
            events.add(value);
            size++;
        }
    }

    @Override
    public void addFinal(Object notification) {
        synchronized (events) {
            events.add(notification);
            size++;
            done = true;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void replay(SubjectSubscription<T> subscription) {
        // A non-zero previous count means another thread is draining; this increment makes that
        // thread run one more pass.
        if (subscription.getAndIncrement() != 0) {
            return;
        }
        int missed = 1;
        AdObserver<? super T> observer = subscription.downstream;
        int index = subscription.index;
        for (;;) {
            while (true) {
                if (subscription.cancelled) {
                    return;
                }
                int available = size;
                if (index == available) {
                    break;
                }
                Object event;
                synchronized (events) {
                    event = events.get(index);
                }
                // Once addFinal has run, the last entry is the final notification. The
                // subscription is marked cancelled before delivery, so no later replay can send
                // anything more.
                if (done && index + 1 == size && (Notifications.isComplete(event) || Notifications.isError(event))) {
                    subscription.cancelled = true;
                    Notifications.deliverFinal(event, observer);
                    return;
                }
                observer.onNext((T) event);
                index++;
            }
            // Saved before the count is released, so the next drainer resumes at the right entry.
            subscription.index = index;
            // Subtracts the passes handled so far. For example, with missed 1 and two more replay
            // calls during the drain, the count goes from 3 to 2, and the loop runs again until it
            // reaches 0.
            missed = subscription.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }
}
