/*
 * An immutable holder of one AdMedia, which may be null; getAdMedia and adMedia return the same
 * reference.
 */
package ads.media;

/**
 * One ad as served, with its media (null for an ad without any).
 */
public final class AdEntity {
    private final AdMedia adMedia;

    public AdEntity(AdMedia adMedia) {
        this.adMedia = adMedia;
    }

    public AdMedia getAdMedia() {
        return adMedia;
    }

    /** Same as getAdMedia(), under the name the Kotlin callers use. */
    public AdMedia adMedia() {
        return adMedia;
    }
}
