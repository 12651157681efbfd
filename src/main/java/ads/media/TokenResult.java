/*
 * Wraps a token that may be null; empty always returns one shared instance that holds null.
 */
package ads.media;

/**
 * A token, or none.
 */
public final class TokenResult {
    private static final TokenResult EMPTY = new TokenResult(null);

    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    /** The result with no token. */
    public static TokenResult empty() {
        return EMPTY;
    }

    public String token() {
        return token;
    }
}
