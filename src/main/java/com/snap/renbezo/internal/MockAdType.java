/*
 * Names the mock ads a debug build can request, and derives each one's ad id and product ids from
 * its name and position.
 */
package com.snap.renbezo.internal;

/**
 * The kinds of mock ad a debug build can ask the server for. Each has its own ad id; the
 * dynamic-product kinds also name one product.
 */
public enum MockAdType {
    IMAGE, COMMERCIAL, EXTENDED_PLAY, TOP_SNAP_ONLY, LONGFORM_TOP_SNAP, LONGFORM_VIDEO, APP_INSTALL, DPA_APP_INSTALL,
    PETRA_IMAGE_APP_INSTALL, REMOTE_WEBVIEW, COMMERCIAL_ATTACHMENT, PETRA_IMAGE_WEBVIEW, PETRA_VIDEO_WEBVIEW,
    DPA_REMOTE_WEBVIEW, STORY_AD, NO_FILL, NOT_APPLICABLE, DEEP_LINK, DEEP_LINK_WEBVIEW, DPA_DEEP_LINK, AD_TO_LENS,
    COLLECTION, COLLECTION_DEEP_LINK, AD_TO_CALL, AD_TO_SMS;

    /** "mock-" and the kind's name in lower case; empty for NOT_APPLICABLE. */
    public String adId() {
        // Locale.ROOT keeps the lower-casing the same whatever the device locale; for example,
        // DEEP_LINK_WEBVIEW gives mock-deep_link_webview.
        return this == NOT_APPLICABLE ? "" : "mock-" + name().toLowerCase(java.util.Locale.ROOT);
    }

    /** One product id (the ordinal plus one) for the dynamic-product kinds, else none. */
    public long[] productIds() {
        // Position sets the product id: DPA_APP_INSTALL, ordinal 7, gives {8} and
        // DPA_REMOTE_WEBVIEW gives {14}, so reordering the values changes the ids.
        return name().startsWith("DPA_") ? new long[]{ordinal() + 1} : new long[0];
    }
}
