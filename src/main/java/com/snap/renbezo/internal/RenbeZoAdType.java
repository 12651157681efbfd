/*
 * Lists the five types a served ad can have.
 */
package com.snap.renbezo.internal;

/**
 * The type of a served ad.
 */
public enum RenbeZoAdType {
    NO_FILL, THREE_V, APP_INSTALL, REMOTE_WEBVIEW, DEEP_LINK
}
