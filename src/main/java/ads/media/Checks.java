/*
 * Static guards that throw unchecked exceptions on failure and return the checked value, so they
 * can wrap an expression inline.
 */
package ads.media;

/**
 * Argument checks.
 */
public final class Checks {
    private Checks() {
    }

    /** The value, or NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            // This variant throws a NullPointerException with no message.
            throw new NullPointerException();
        }
        return value;
    }

    /** IllegalStateException when the state is false. */
    public static void checkState(boolean state) {
        if (!state) {
            // No message is attached; callers needing context must check themselves.
            throw new IllegalStateException();
        }
    }

    /** The value, or NullPointerException with the message when it is null. */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
