/*
 * Reads a name from the bridge config, falling back to the Bundle stored under
 * "CommonBridgeConfig.Metadata"; the found value as text, else "".
 */
package core.shell.runtime.bridge.context

import android.os.Bundle
import app.bridge.context.BaseResponseClient

/**
 * A bridge value as text: the bridge config's own value, else the app's meta-data of that name
 * ("CommonBridgeConfig.Metadata"), else "".
 */
fun BaseResponseClient.getBridgeValue(name: String): String {
    // The as? cast turns a missing or non-Bundle metadata entry into null instead of throwing.
    val value = getConfigValue(name) ?: (getConfigValue("CommonBridgeConfig.Metadata") as? Bundle)?.get(name)
    return value?.toString() ?: ""
}
