/*
 * Holds a fixed key and value, either of which may be null; equality and hashing use both.
 */
package com.snap.renbezo.internal;

/**
 * A key with its value, as the ad kit's map builders take them.
 */
public final class KeyValuePair<K, V> {
    private final K key;
    private final V value;

    public KeyValuePair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K key() {
        return key;
    }

    public V value() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyValuePair)) {
            return false;
        }
        KeyValuePair<?, ?> pair = (KeyValuePair<?, ?>) other;
        // Matches any KeyValuePair, whatever its type parameters.
        return java.util.Objects.equals(key, pair.key) && java.util.Objects.equals(value, pair.value);
    }

    @Override
    public int hashCode() {
        // A null part hashes as 0; for example, key "a" with a null value gives 97 * 31 = 3007,
        // which stays consistent with equals.
        return java.util.Objects.hashCode(key) * 31 + java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "(" + key + ", " + value + ")";
    }
}
