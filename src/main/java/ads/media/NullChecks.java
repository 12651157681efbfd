package ads.media;

/**
 * Null checks of the stream classes.
 */
public final class NullChecks {
    private NullChecks() {
    }

    /** The value, or NullPointerException with the message when it is null. */
    public static <T> T requireNonNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
