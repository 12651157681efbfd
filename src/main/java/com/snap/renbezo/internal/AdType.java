/*
 * Lists the five ad kinds: three-v, app install, deep link, remote web page and no fill.
 */
package com.snap.renbezo.internal;

/**
 * The kind of ad: what its viewer may do after the top snap.
 */
public enum AdType {
    THREE_V, APP_INSTALL, DEEP_LINK, REMOTE_WEBPAGE, NO_FILL
}
