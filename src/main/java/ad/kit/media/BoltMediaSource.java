/*
 * Holds an immutable ad media source: one main media location plus four optional locations for the
 * thumbnail, the icon, and an additional format's media and thumbnail. Value semantics come from
 * equals and hashCode over all five fields. The component methods and getters read the fields, and
 * copy and copy$default build a new instance with chosen fields replaced.
 */
package ad.kit.media;

import kotlin.jvm.internal.Intrinsics;
import ads.media.MediaLocation;

import com.snap.renbezo.internal.Optional;

public final class BoltMediaSource extends AdSource{

    public final MediaLocation mediaUrl;
    public final Optional<MediaLocation> thumbnailUrl;
    public final Optional<MediaLocation> iconUrl;
    public final Optional<MediaLocation> additionalFormatMediaUrl;
    public final Optional<MediaLocation> additionalFormatThumbnailUrl;


    public BoltMediaSource(MediaLocation mediaUrl,
                           Optional<MediaLocation> thumbnailUrl,
                           Optional<MediaLocation> iconUrl,
                           Optional<MediaLocation> additionalFormatMediaUrl,
                           Optional<MediaLocation> additionalFormatThumbnailUrl) {
        this.mediaUrl = mediaUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.iconUrl = iconUrl;
        this.additionalFormatMediaUrl = additionalFormatMediaUrl;
        this.additionalFormatThumbnailUrl = additionalFormatThumbnailUrl;
    }
    /**
     * The componentN methods return the fields in constructor order, 1 through 5, matching the
     * getters below.
     */
    public final MediaLocation component1() {
        return this.mediaUrl;
    }

    public final Optional<MediaLocation> component2() {
        return this.thumbnailUrl;
    }

    public final Optional<MediaLocation> component3() {
        return this.iconUrl;
    }

    public final Optional<MediaLocation> component4() {
        return this.additionalFormatMediaUrl;
    }

    public final Optional<MediaLocation> component5() {
        return this.additionalFormatThumbnailUrl;
    }



    public final BoltMediaSource copy(MediaLocation mediaUrl, Optional<MediaLocation> thumbnailUrl, Optional<MediaLocation> iconUrl, Optional<MediaLocation> additionalFormatMediaUrl, Optional<MediaLocation> additionalFormatThumbnailUrl) {
        return new BoltMediaSource(mediaUrl, thumbnailUrl, iconUrl, additionalFormatMediaUrl, additionalFormatThumbnailUrl);
    }


    // Copies the source, taking the current value for each argument whose bit is set in mask
    public static BoltMediaSource copy$default(BoltMediaSource source, MediaLocation mediaUrl, Optional thumbnailUrl, Optional iconUrl, Optional additionalFormatMediaUrl, Optional additionalFormatThumbnailUrl, int mask, Object marker) {
        // Each mask bit keeps one field from the source: 1 media, 2 thumbnail, 4 icon, 8
        // additional media, 16 additional thumbnail. For mask 6 the thumbnail and icon come from
        // the source and the other three from the arguments, while mask 31 gives a copy equal to
        // the source.
        if ((mask & 1) != 0) {
            mediaUrl = source.mediaUrl;
        }

        if ((mask & 2) != 0) {
            thumbnailUrl = source.thumbnailUrl;
        }

        if ((mask & 4) != 0) {
            iconUrl = source.iconUrl;
        }

        if ((mask & 8) != 0) {
            additionalFormatMediaUrl = source.additionalFormatMediaUrl;
        }

        if ((mask & 16) != 0) {
            additionalFormatThumbnailUrl = source.additionalFormatThumbnailUrl;
        }

        // The source object is left unchanged, and a new instance is always returned.
        return source.copy(mediaUrl, thumbnailUrl, iconUrl, additionalFormatMediaUrl, additionalFormatThumbnailUrl);
    }



    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a
        // BoltMediaSource with all five fields equal under Intrinsics.areEqual, which treats two
        // nulls as equal.
        if (this != other) {
            if (other instanceof BoltMediaSource) {
                BoltMediaSource source = (BoltMediaSource)other;
                if (Intrinsics.areEqual(this.mediaUrl, source.mediaUrl) && Intrinsics.areEqual(this.thumbnailUrl, source.thumbnailUrl) && Intrinsics.areEqual(this.iconUrl, source.iconUrl) && Intrinsics.areEqual(this.additionalFormatMediaUrl, source.additionalFormatMediaUrl) && Intrinsics.areEqual(this.additionalFormatThumbnailUrl, source.additionalFormatThumbnailUrl)) {
                    return true;
                }
            }

            // Any other type, or null, is unequal.
            return false;
        } else {
            return true;
        }
    }

    public final Optional<MediaLocation> getAdditionalFormatMediaUrl() {
        return this.additionalFormatMediaUrl;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes in constructor order with multiplier 31, a null field
        // counting as 0. For hashes a to e the result is (((a*31+b)*31+c)*31+d)*31+e, wrapping on
        // int overflow, so objects equal under equals get the same value.
        MediaLocation media = this.mediaUrl;
        int result = (media != null ? media.hashCode() : 0) * 31;
        Optional optional = this.thumbnailUrl;
        int partial = (result + (optional != null ? optional.hashCode() : 0)) * 31;
        optional = this.iconUrl;
        result = (partial + (optional != null ? optional.hashCode() : 0)) * 31;
        optional = this.additionalFormatMediaUrl;
        partial = (result + (optional != null ? optional.hashCode() : 0)) * 31;
        optional = this.additionalFormatThumbnailUrl;
        return partial + (optional != null ? optional.hashCode() : 0);
    }

    public final Optional<MediaLocation> getAdditionalFormatThumbnailUrl() {
        return this.additionalFormatThumbnailUrl;
    }

    public final Optional<MediaLocation> getIconUrl() {
        return this.iconUrl;
    }

    public final MediaLocation getMediaUrl() {
        return this.mediaUrl;
    }

    public final Optional<MediaLocation> getThumbnailUrl() {
        return this.thumbnailUrl;
    }


    @Override
    public String toString() {
        // Produces BOLTMediaSource(mediaUrl=..., thumbnailUrl=..., ...) using each field's own
        // toString, with the fields in constructor order.
        StringBuilder builder = new StringBuilder("BOLTMediaSource(");
        builder.append("mediaUrl=").append(this.mediaUrl).append(", ");
        builder.append("thumbnailUrl=").append(this.thumbnailUrl).append(", ");
        builder.append("iconUrl=").append(this.iconUrl).append(", ");
        builder.append("additionalFormatMediaUrl=").append(this.additionalFormatMediaUrl).append(", ");
        builder.append("additionalFormatThumbnailUrl=").append(this.additionalFormatThumbnailUrl).append(")");
        return builder.toString();
    }
}
