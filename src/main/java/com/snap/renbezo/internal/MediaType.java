/*
 * Lists the three kinds of top-snap media: video, image and HTML.
 */
package com.snap.renbezo.internal;

/**
 * The kind of media an ad's top snap carries.
 */
public enum MediaType {
    VIDEO, IMAGE, HTML
}
