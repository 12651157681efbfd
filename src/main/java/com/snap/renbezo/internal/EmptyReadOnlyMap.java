/*
 * Supplies one shared empty map. AbstractMap builds every read from the empty entry set and
 * rejects puts, and readResolve makes deserialization return this same instance.
 */
package com.snap.renbezo.internal;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/**
 * The one shared empty map; it holds nothing and takes nothing.
 */
public final class EmptyReadOnlyMap extends AbstractMap<Object, Object> implements Serializable {
    public static final EmptyReadOnlyMap INSTANCE = new EmptyReadOnlyMap();

    private EmptyReadOnlyMap() {
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        return Collections.emptySet();
    }

    @Override
    public String toString() {
        return "{}";
    }

    /**
     * Without this, reading the map back from a stream would create a second instance.
     */
    private Object readResolve() {
        return INSTANCE;
    }
}
