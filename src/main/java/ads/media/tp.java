package ads.media;

/**
 * Marks the constructors that fill in default arguments; only null is ever passed.
 */
public final class tp {
    private tp() {
    }
}
