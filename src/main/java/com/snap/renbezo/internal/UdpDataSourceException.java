/*
 * An IOException that carries the underlying IOException of a UDP data source as its cause.
 */
package com.snap.renbezo.internal;

import java.io.IOException;

/**
 * A UDP data source failed to open, receive or set up its socket.
 */
public final class UdpDataSourceException extends IOException {
    public UdpDataSourceException(IOException cause) {
        super(cause);
    }
}
