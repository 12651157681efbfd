/*
 * Parses pack.media into entries, resolving relative URLs against the content's base URL, and
 * wraps them in an AdMedia whose selected entry is the first one kept. The static overload maps a
 * default mask onto keepPolitical.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.AdRequestType;
import com.snap.renbezo.internal.OptionalValue;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a creative pack into the ad's media: the entries of its top-snap content, political ones dropped unless asked for, the first of them selected.
 */
public class AdMediaParser {

    /** The media, or absent when the pack's media does not parse or holds no entry to show. */
    public OptionalValue<AdMedia> parseMedia(String clientId, String creativeId, AdProduct adProduct, CreativePack pack, byte[] signal, String inventoryRequestId, AdRequestType requestType, boolean keepPolitical) {
        TopSnapContentProto content;
        try {
            // Any RuntimeException from parsing yields absent instead of propagating.
            content = TopSnapContentProto.parseFrom(pack.media);
        } catch (RuntimeException e) {
            return OptionalValue.absent();
        }
        List<MediaEntry> entries = new ArrayList<>();
        for (MediaEntryProto entry : content.getEntries()) {
            // Relative URLs are appended to the base, so base "m/" with url "a.mp4" gives
            // "m/a.mp4".
            String url = entry.isFullyQualified() ? entry.url() : content.baseUrl() + entry.url();
            // Kind 1 entries are marked political and kept only when keepPolitical is true.
            if (keepPolitical || entry.kind() != 1) {
                entries.add(new MediaEntryBuilder().url(url).width(entry.width()).height(entry.height()).duration(entry.duration()).political(entry.kind() == 1).build());
            }
        }
        if (entries.isEmpty()) {
            return OptionalValue.absent();
        }
        // Duration info is null, so the media type later comes from the first entry's duration.
        return OptionalValue.of(new AdMedia(null, entries.get(0), entries, pack.cacheTtlMillis));
    }

    /** Bit 128 of the mask gives keepPolitical its default, false. */
    public static OptionalValue parseMedia(AdMediaParser parser, String clientId, String creativeId, AdProduct adProduct, CreativePack pack, byte[] signal, String inventoryRequestId, AdRequestType requestType, boolean keepPolitical, int mask, Object handler) {
        // For example, mask 128 with keepPolitical true passes false, while mask 0 passes
        // keepPolitical through.
        return parser.parseMedia(clientId, creativeId, adProduct, pack, signal, inventoryRequestId, requestType, (mask & 128) == 0 && keepPolitical);
    }
}
