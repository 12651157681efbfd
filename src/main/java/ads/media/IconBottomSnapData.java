/*
 * A BottomSnapData whose only content is the icon MediaItem, fixed at construction.
 */
package ads.media;

/**
 * A bottom snap that shows an icon.
 */
public final class IconBottomSnapData extends BottomSnapData {
    private final MediaItem iconMedia;

    public IconBottomSnapData(MediaItem iconMedia) {
        this.iconMedia = iconMedia;
    }

    public MediaItem iconMedia() {
        return iconMedia;
    }
}
