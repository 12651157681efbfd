package ads.media;

/**
 * Null checks of the dependency modules.
 */
public final class h70 {
    private h70() {
    }

    /** Returns the value, or throws NullPointerException with the message when it is null. */
    public static <T> T b(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
