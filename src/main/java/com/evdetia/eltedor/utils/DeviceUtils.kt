/*
 * Reads both ids through the application context on every access, without caching, and falls back
 * to "" instead of null.
 */
package com.evdetia.eltedor.utils

import android.annotation.SuppressLint
import android.provider.Settings
import android.telephony.TelephonyManager
import android.content.Context
import app.eltedor.ElteDorApp

/**
 * Device identifiers of the running application.
 */
object DeviceUtils {
    /** The Android id, "" when the platform gives none. */
    val deviceUniqueId: String
        get() = Settings.Secure.getString(ElteDorApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The IMEI; "" where the platform withholds it (API 29 and later, or no permission). */
    val imei: String
        @SuppressLint("MissingPermission", "HardwareIds")
        get() = try {
            // A missing telephony service gives "" through the null cast, and any exception while
            // reading the id also gives "".
            val telephony = ElteDorApp.instance.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            telephony?.imei ?: ""
        } catch (e: Exception) {
            ""
        }
}
