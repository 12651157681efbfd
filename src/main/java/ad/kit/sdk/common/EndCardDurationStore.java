/*
 * An immutable int holder; nothing here checks the value, so zero or negative seconds pass through
 * as given.
 */
package ad.kit.sdk.common;

/** The least time, in seconds, an end card stays before it can be dismissed. */
public final class EndCardDurationStore {
    private final int seconds;

    public EndCardDurationStore(int seconds) {
        this.seconds = seconds;
    }

    public int getSeconds() {
        return seconds;
    }
}
