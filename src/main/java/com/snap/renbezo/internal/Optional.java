/*
 * Wraps a value that may be null, where null means absent. Equality and hashing follow the held
 * value, so two absent values are equal and both hash to 0.
 */
package com.snap.renbezo.internal;

/**
 * A value that may be absent.
 */
public class Optional<T> {
    final T value;

    Optional(T value) {
        this.value = value;
    }

    public boolean isPresent() {
        return value != null;
    }

    @Override
    public boolean equals(Object other) {
        // Also matches any subclass of Optional holding an equal value.
        return other instanceof Optional && (value == null ? ((Optional<?>) other).value == null : value.equals(((Optional<?>) other).value));
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value == null ? "Optional.absent()" : "Optional.of(" + value + ")";
    }
}
