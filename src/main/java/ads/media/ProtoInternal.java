/*
 * Holds one lock object shared by the generated message classes; the class cannot be instantiated.
 */
package ads.media;

/**
 * What the generated messages share.
 */
public final class ProtoInternal {
    /** Guards the lazily made empty arrays of the message classes. */
    public static final Object LAZY_INIT_LOCK = new Object();

    private ProtoInternal() {
    }
}
