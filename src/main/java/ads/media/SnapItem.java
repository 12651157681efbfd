/*
 * A mutable holder whose fields are public, four of them also set through setters; mediaItems
 * starts as an empty array rather than null, while the id arrays and creativeId start as null.
 */
package ads.media;

/**
 * One snap of an engagement in a track request: its request, creative, media type, media items,
 * snap id and rendition type.
 */
public final class SnapItem {
    public byte[] requestId;
    public String creativeId;
    public int mediaType;
    public MediaItem[] mediaItems = new MediaItem[0];
    public byte[] snapId;
    public int renditionType;

    public void setRequestId(byte[] requestId) {
        this.requestId = requestId;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSnapId(byte[] snapId) {
        this.snapId = snapId;
    }

    public void setRenditionType(int renditionType) {
        this.renditionType = renditionType;
    }
}
