package com.snap.renbezo.internal;

import ads.media.RemoteCall;

/**
 * The call whose start, items, error and completion a ResultCallback is told about.
 */
public interface ResultCall<T> extends RemoteCall<T> {
}
