package ads.media;

/**
 * Equality helper of the data classes.
 */
public final class uu {
    private uu() {
    }

    /** True when both are null or the first equals the second. */
    public static boolean e(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
