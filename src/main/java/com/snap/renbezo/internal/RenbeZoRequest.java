/*
 * Carries a request's product ids and its political flag to the response parser, unchanged.
 */
package com.snap.renbezo.internal;

/**
 * An ad request as the response parser sees it: the product ids it asked for and whether it may
 * be answered with political ads.
 */
public final class RenbeZoRequest {
    private final long[] productIds;
    private final boolean politicalAllowed;

    public RenbeZoRequest(long[] productIds, boolean politicalAllowed) {
        this.productIds = productIds;
        this.politicalAllowed = politicalAllowed;
    }

    /**
     * Returns the array itself, so a caller's changes to it show here as well.
     */
    public long[] productIds() {
        return productIds;
    }

    public boolean politicalAllowed() {
        return politicalAllowed;
    }
}
