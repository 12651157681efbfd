/*
 * An abstract type with no members of its own; DEFAULT is one shared, empty anonymous instance.
 */
package ads.media;

/**
 * Decides about streams the server pushes; DEFAULT takes none.
 */
public abstract class PushHandler {
    public static final PushHandler DEFAULT = new PushHandler() {
    };
}
