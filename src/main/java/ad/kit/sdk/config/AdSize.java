/*
 * An immutable wrapper of one SnapAdSize, fixed at construction and returned as is by getSize.
 */
package ad.kit.sdk.config;

import com.snap.renbezo.external.SnapAdSize;

/**
 * The size of the ads the host app asks for.
 */
public final class AdSize {
    private final SnapAdSize size;

    public AdSize(SnapAdSize size) {
        this.size = size;
    }

    public SnapAdSize getSize() {
        return size;
    }
}
