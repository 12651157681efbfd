/*
 * Keeps the last value in a volatile field and pushes every onNext value to subscribers held in a
 * copy-on-write list, so a subscriber can be added while a broadcast is running.
 */
package ad.kit.core.common;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * Holds the latest value (null until one is set) and hands each new value to its subscribers.
 */
public class ValueSubject<T> {
    private volatile T value;
    private final CopyOnWriteArrayList<Consumer<? super T>> subscribers = new CopyOnWriteArrayList<>();

    public ValueSubject(T initialValue) {
        this.value = initialValue;
    }

    /** The latest value, or null. */
    public T getValue() {
        return value;
    }

    public void onNext(T next) {
        value = next;
        for (Consumer<? super T> subscriber : subscribers) {
            subscriber.accept(next);
        }
    }

    /** Adds a subscriber; it gets the current value at once when there is one. */
    public void subscribe(Consumer<? super T> subscriber) {
        // The subscriber is registered before the value is read, so a value set at the same moment
        // reaches it either through the onNext loop or through this read.
        subscribers.add(subscriber);
        T current = value;
        if (current != null) {
            subscriber.accept(current);
        }
    }
}
