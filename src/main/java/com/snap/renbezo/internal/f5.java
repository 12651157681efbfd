package com.snap.renbezo.internal;

import java.util.Arrays;

/**
 * The metadata decoded from one sample: its entries, the splice commands, in order.
 */
public final class f5 {
    private final K5[] entries;

    public f5(K5... entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public K5 get(int index) {
        return entries[index];
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
