/*
 * Lists the extra ad formats, including the two sizes and an unset marker.
 */
package com.snap.renbezo.internal;

/**
 * The additional ad formats besides full-screen.
 */
public enum AdditionalFormatType {
    BANNER, MEDIUM_RECTANGLE, ADDITIONAL_FORMAT_TYPE_UNSET, ADDITIONAL_FORMAT, FIRST_FRAME_ADDITIONAL_FORMAT
}
