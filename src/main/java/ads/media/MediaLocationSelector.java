/*
 * Filters an item's top-snap, bottom-snap and additional location lists, dropping locations whose
 * source type is UNKNOWN, and bundles the three results.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;
import com.snap.renbezo.internal.MediaLocationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the media locations the ad kit can load.
 */
public class MediaLocationSelector {
    /** The render item's locations, each list without those of an unknown source. */
    public SelectedMediaLocations selectMediaLocations(RenderItem item, AdProduct adProduct) {
        // Only the additional list is checked for null, and a null list stays null rather than
        // becoming empty.
        List<MediaLocation> additional = item.additionalFormatMediaLocations;
        return new SelectedMediaLocations(filterMediaLocations(item.topSnapMediaLocations, adProduct),
                filterMediaLocations(item.bottomSnapMediaLocations, adProduct),
                additional == null ? null : filterMediaLocations(additional, adProduct));
    }

    /** The locations whose source is known, in their order. */
    public List<MediaLocation> filterMediaLocations(List<MediaLocation> locations, AdProduct adProduct) {
        // Builds a new list on each call and leaves the input as it is; an empty or all-unknown
        // input gives an empty list.
        List<MediaLocation> usable = new ArrayList<>();
        for (MediaLocation location : locations) {
            if (location.sourceType() != MediaLocationType.UNKNOWN) {
                usable.add(location);
            }
        }
        return usable;
    }
}
