/*
 * Converts between AdditionalFormatType and SnapAdSize; only BANNER and MEDIUM_RECTANGLE map one
 * to one. The two directions treat the rest differently: an unknown format becomes INVALID, while
 * an unexpected size throws.
 */
package ad.kit.media;

import com.snap.renbezo.external.SnapAdSize;
import com.snap.renbezo.internal.AdditionalFormatType;

public final class AdSizeConversionsKt {
    public static final SnapAdSize toSnapAdSize(AdditionalFormatType format) {
        switch (format) {
            case BANNER:
                return SnapAdSize.BANNER;
            case MEDIUM_RECTANGLE:
                return SnapAdSize.MEDIUM_RECTANGLE;
            default:
                return SnapAdSize.INVALID;
        }
    }

    public static final AdditionalFormatType toAdditionalFormatType(SnapAdSize size) {
        switch (size) {
            case BANNER:
                return AdditionalFormatType.BANNER;
            case MEDIUM_RECTANGLE:
                return AdditionalFormatType.MEDIUM_RECTANGLE;
            // INVALID maps to the unset format, so any format other than the two above comes back
            // as unset after a round trip.
            case INVALID:
                return AdditionalFormatType.ADDITIONAL_FORMAT_TYPE_UNSET;
            default:
                throw new IllegalStateException("SnapAdSize does not conform to expected sizes");
        }
    }
}
