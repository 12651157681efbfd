package ads.media;

import kotlin.jvm.functions.Function0;

/**
 * Makes lazily computed values.
 */
public final class y3 {
    private y3() {
    }

    /** A thread-safe value that runs the initializer once, on the first getValue(). */
    public static q2 a(Function0<?> initializer) {
        final kotlin.Lazy<?> lazy = kotlin.LazyKt.lazy(initializer);
        return lazy::getValue;
    }
}
