package com.snap.renbezo.internal;

/**
 * The ad kit's Optional, with its factories.
 */
public final class rb<T> extends Optional<T> {
    private static final rb<Object> ABSENT = new rb<>(null);

    private rb(T value) {
        super(value);
    }

    /** The absent value. */
    @SuppressWarnings("unchecked")
    public static <T> rb<T> a() {
        return (rb<T>) ABSENT;
    }

    /** The value, which must not be null. */
    public static <T> rb<T> b(T value) {
        if (value == null) {
            throw new NullPointerException("rb.b(null)");
        }
        return new rb<>(value);
    }

    /** The value, or absent for null. */
    public static <T> rb<T> a(T value) {
        return value == null ? a() : new rb<>(value);
    }

    /** Whether a value is present. */
    public boolean c() {
        return value != null;
    }

    /** The value; NoSuchElementException when absent. */
    public T b() {
        if (value == null) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }

    /** The value, or null when absent. */
    public T d() {
        return value;
    }
}
