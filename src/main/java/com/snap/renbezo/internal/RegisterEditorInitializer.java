/*
 * Reaches the register preferences' SharedPreferences through the static accessor and opens an
 * editor on them. It returns null while there are no preferences, and changes take effect only
 * once the caller applies or commits them.
 */
package com.snap.renbezo.internal;

import android.content.SharedPreferences;

import ads.register.RegisterPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Opens an editor of the register preferences on first use; null without preferences.
 */
public final class RegisterEditorInitializer implements Function0<SharedPreferences.Editor> {
    private final RegisterPreferences preferences;

    public RegisterEditorInitializer(RegisterPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public SharedPreferences.Editor invoke() {
        SharedPreferences sharedPreferences = RegisterPreferences.accessPreference(preferences);
        return sharedPreferences != null ? sharedPreferences.edit() : null;
    }
}
