/*
 * Lists the four kinds of ad request: init, register, serve and track.
 */
package com.snap.renbezo.internal;

/**
 * The kind of an ad request.
 */
public enum AdRequestType {
    INIT, REGISTER, SERVE, TRACK
}
