package com.snap.renbezo.internal;

/**
 * The type of an ad.
 */
public enum cl {
    APP_INSTALL, REMOTE_WEBVIEW, THREE_V, NO_FILL
}
