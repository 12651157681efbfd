package com.snap.renbezo.internal;

/**
 * A pair of values.
 */
public final class Et<A, B> {
    private final A first;
    private final B second;

    public Et(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A c() {
        return first;
    }

    public B d() {
        return second;
    }
}
