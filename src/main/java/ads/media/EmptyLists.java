/*
 * Static Java entry points to Kotlin's list functions. listOf wraps the given array in an
 * unmodifiable view, so later writes to the array still show through it.
 */
package ads.media;

import java.util.List;

public final class EmptyLists {
    private EmptyLists() {
    }

    public static <T> List<T> emptyList() {
        return kotlin.collections.CollectionsKt.emptyList();
    }

    /** Same as emptyList(), under the name the Kotlin callers use. */
    public static <T> List<T> empty() {
        return emptyList();
    }

    /** A mutable list holding the elements. */
    /** A list of the elements that cannot be changed. */
    public static <T> List<T> listOf(T[] elements) {
        return java.util.Collections.unmodifiableList(java.util.Arrays.asList(elements));
    }

    /**
     * Kotlin's mutableListOf copies the elements into a new list.
     */
    public static <T> List<T> mutableListOf(T[] elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }
}
