/*
 * Opens the register preferences file from the context that the preference provider gives. A
 * missing provider or context yields null instead of a file.
 */
package com.snap.renbezo.internal;

import android.content.Context;
import android.content.SharedPreferences;

import ads.context.AdKitContext;
import ads.register.RegisterPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Opens the register preferences file on first use; null without a context.
 */
public final class RegisterPreferenceInitializer implements Function0<SharedPreferences> {
    /**
     * The file's name on the device; changing it would point to a different file, without the data
     * stored under this name.
     */
    public static final String PREFERENCES_NAME = "renbezo.register";
    private final RegisterPreferences preferences;

    public RegisterPreferenceInitializer(RegisterPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public SharedPreferences invoke() {
        AdKitContext provider = RegisterPreferences.accessPreferenceProvider(preferences);
        Context context = provider != null ? provider.getContext() : null;
        // MODE_PRIVATE limits the file to this app.
        return context != null ? context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE) : null;
    }
}
