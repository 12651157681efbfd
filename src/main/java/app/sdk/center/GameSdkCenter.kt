/*
 * Adds the push SDK once every default SDK is registered.
 */
package app.sdk.center

import app.events.base.PushSdk

open class GameSdkCenter : DefaultSdkCenter() {
    init {
        addSdk(PushSdk())
    }
}
