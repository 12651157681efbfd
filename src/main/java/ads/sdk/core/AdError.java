/*
 * An immutable error value; who has no getter and only appears in toString.
 */
package ads.sdk.core;

/** What went wrong: who reports it, a description, and an error code. */
public class AdError {
    private final String who;
    private final String description;
    private final int errorCode;

    public AdError(String who, String description, int errorCode) {
        this.who = who;
        this.description = description;
        this.errorCode = errorCode;
    }

    public String getDescription() {
        return description;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        // For example, new AdError("net", "timeout", 3) prints AdError{who=net,
        // description=timeout, code=3}.
        return "AdError{who=" + who + ", description=" + description + ", code=" + errorCode + "}";
    }
}
