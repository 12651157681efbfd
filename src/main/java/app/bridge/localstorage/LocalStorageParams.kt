/*
 * The key starts empty and the value null until set.
 */
package app.bridge.localstorage

/** The page's storage request: a key and, to save, its value. */
class LocalStorageParams {
    var key: String = ""
    var value: String? = null
}
