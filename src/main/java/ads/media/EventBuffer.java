/*
 * Storage behind a replaying subject. Values are appended and one final notification closes the
 * buffer. replay brings each subscription up to date from where it stopped, and compareAndSet
 * decides which caller ends it.
 */
package ads.media;

import com.snap.renbezo.internal.SubjectSubscription;

/**
 * The events a replaying subject keeps, and the final notification that ends them.
 */
public interface EventBuffer<T> {
    void add(T value);

    /** Adds the final notification (completion or error); nothing is added after it. */
    void addFinal(Object notification);

    /** Hands the subscriber the events it has not had yet. */
    void replay(SubjectSubscription<T> subscription);

    /** Sets the final notification once: true only for the call that set it. */
    boolean compareAndSet(Object expected, Object notification);
}
