/*
 * Lists the two HTTP methods an ad request can use.
 */
package com.snap.renbezo.internal;

/**
 * The HTTP method of an ad request.
 */
public enum HttpMethod {
    POST, GET
}
