/*
 * Lists which part of an ad a piece of media is, from the top snap to the app icon.
 */
package com.snap.renbezo.internal;

/**
 * What a piece of an ad's media is.
 */
public enum MediaAssetType {
    BASE_MEDIA_TOP_SNAP, FIRST_FRAME_TOP_SNAP, APP_ICON, ADDITIONAL_FORMAT, FIRST_FRAME_ADDITIONAL_FORMAT
}
