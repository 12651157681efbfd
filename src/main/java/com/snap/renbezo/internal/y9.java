package com.snap.renbezo.internal;

import java.io.IOException;

/**
 * A UDP data source failed to open, receive or set up its socket.
 */
public final class y9 extends IOException {
    public y9(IOException cause) {
        super(cause);
    }
}
