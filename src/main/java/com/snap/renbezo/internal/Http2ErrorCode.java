/*
 * Pairs HTTP/2 error names with their wire codes. The ordinal is not the code: REFUSED_STREAM is
 * ordinal 4 but code 7, and CONNECT_ERROR is 0xa, which is 10.
 */
package com.snap.renbezo.internal;

/**
 * The error codes of HTTP/2 streams and connections, with their wire values.
 */
public enum Http2ErrorCode {
    NO_ERROR(0),
    PROTOCOL_ERROR(1),
    INTERNAL_ERROR(2),
    FLOW_CONTROL_ERROR(3),
    REFUSED_STREAM(7),
    CANCEL(8),
    COMPRESSION_ERROR(9),
    CONNECT_ERROR(0xa),
    ENHANCE_YOUR_CALM(0xb),
    INADEQUATE_SECURITY(0xc),
    HTTP_1_1_REQUIRED(0xd);

    public final int code;

    Http2ErrorCode(int code) {
        this.code = code;
    }
}
