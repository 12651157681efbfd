/*
 * Delegates to Kotlin's listOf so Java callers get a one-element list; not instantiable.
 */
package ad.kit.core.common;

import java.util.List;

public final class CollectionsJVM {
    private CollectionsJVM() {
    }

    /** An immutable one-element list. */
    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
