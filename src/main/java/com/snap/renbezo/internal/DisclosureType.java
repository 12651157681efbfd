/*
 * Tells plain ads from those carrying a political disclosure.
 */
package com.snap.renbezo.internal;

/**
 * The disclosure an ad carries.
 */
public enum DisclosureType {
    NONE, POLITICAL
}
