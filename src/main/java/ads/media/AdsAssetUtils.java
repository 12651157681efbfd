/*
 * Scans media locations in list order and returns the first asset name that is not null, so an
 * earlier location always wins.
 */
package ads.media;

import com.snap.renbezo.internal.AdProduct;

import java.util.List;

/**
 * Asset-name helpers.
 */
public class AdsAssetUtils {
    /** The asset name of the first location that has one, or null. */
    public String resolveAssetName(List<MediaLocation> locations, AdProduct adProduct) {
        // An empty list, or one whose names are all null, falls through to null; a null list
        // throws when the loop starts.
        for (MediaLocation location : locations) {
            if (location.assetName() != null) {
                return location.assetName();
            }
        }
        return null;
    }
}
