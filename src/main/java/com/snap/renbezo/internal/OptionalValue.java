/*
 * Adds factories and accessors to Optional and shares one ABSENT instance across every type. The
 * private constructor means values come only through of and fromNullable.
 */
package com.snap.renbezo.internal;

/**
 * The ad kit's Optional, with its factories.
 */
public final class OptionalValue<T> extends Optional<T> {
    private static final OptionalValue<Object> ABSENT = new OptionalValue<>(null);

    private OptionalValue(T value) {
        super(value);
    }

    /** The absent value. */
    @SuppressWarnings("unchecked")
    public static <T> OptionalValue<T> absent() {
        // The cast holds for any T because ABSENT carries no value.
        return (OptionalValue<T>) ABSENT;
    }

    /** The value, which must not be null. */
    public static <T> OptionalValue<T> of(T value) {
        // Rejecting null here means a value built by of is always present.
        if (value == null) {
            throw new NullPointerException("OptionalValue.of(null)");
        }
        return new OptionalValue<>(value);
    }

    /** The value, or absent for null. */
    public static <T> OptionalValue<T> fromNullable(T value) {
        return value == null ? absent() : new OptionalValue<>(value);
    }

    /** Whether a value is present. */
    public boolean isPresent() {
        return value != null;
    }

    /** The value; NoSuchElementException when absent. */
    public T get() {
        if (value == null) {
            throw new java.util.NoSuchElementException("No value present");
        }
        return value;
    }

    /** The value, or null when absent. */
    public T orNull() {
        return value;
    }
}
