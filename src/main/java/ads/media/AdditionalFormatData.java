/*
 * An immutable pair of media items, set once by the constructor and returned unchanged by the
 * getters; neither is checked, so either may be null.
 */
package ads.media;

/**
 * The media of an additional format (banner, medium rectangle), with optional extra media.
 */
public final class AdditionalFormatData {
    private final MediaItem media;
    private final MediaItem extraMedia;

    public AdditionalFormatData(MediaItem media, MediaItem extraMedia) {
        this.media = media;
        this.extraMedia = extraMedia;
    }

    public MediaItem media() {
        return media;
    }

    public MediaItem extraMedia() {
        return extraMedia;
    }
}
