/*
 * Holds the splice commands decoded from one sample in an array, read by index through length and
 * get.
 */
package com.snap.renbezo.internal;

import java.util.Arrays;

/**
 * The metadata decoded from one sample: its entries, the splice commands, in order.
 */
public final class SpliceMetadata {
    private final SpliceCommand[] entries;

    public SpliceMetadata(SpliceCommand... entries) {
        // The varargs array is stored as passed, without a copy.
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    public SpliceCommand get(int index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside 0 to length() - 1.
        return entries[index];
    }

    @Override
    public String toString() {
        return "entries=" + Arrays.toString(entries);
    }
}
