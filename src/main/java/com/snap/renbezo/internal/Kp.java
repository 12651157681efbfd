package com.snap.renbezo.internal;

import ads.media.RemoteCall;

/**
 * The call whose start, items, error and completion a ResultCallback is told about.
 */
public interface Kp<T> extends RemoteCall<T> {
}
