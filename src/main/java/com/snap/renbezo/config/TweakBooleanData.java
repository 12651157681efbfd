/*
 * Lets a tweak force a yes/no flag either way or leave it to the server's value.
 */
package com.snap.renbezo.config;

/**
 * A tweak of a yes/no setting: forced off, forced on, or as the server says.
 */
public enum TweakBooleanData {
    FALSE, TRUE, SERVER
}
