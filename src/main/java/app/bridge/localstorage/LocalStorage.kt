/*
 * Each call's reply is returned untyped; LocalStorageImpl needs isAvailable before any other call.
 */
package app.bridge.localstorage

import android.app.Activity

/** The page's key-value storage. */
interface LocalStorage {
    fun save(key: String, value: String): Any?

    fun load(key: String): Any?

    fun delete(key: String): Any?

    fun isAvailable(activity: Activity): Boolean
}
