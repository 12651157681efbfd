/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: the content types of a page.
 */
package com.snapchat.kit.sdk.playback.api.models;

public enum BaseSnapContentType {
    IMAGE, VIDEO
}
