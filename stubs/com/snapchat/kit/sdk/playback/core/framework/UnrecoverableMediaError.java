/*
 * Stand-in for the playback kit (com.snapchat.kit.sdk.playback), not served: a media failure that no retry can mend.
 */
package com.snapchat.kit.sdk.playback.core.framework;

public class UnrecoverableMediaError extends Exception {
    public UnrecoverableMediaError(String message) {
        super(message);
    }
}
