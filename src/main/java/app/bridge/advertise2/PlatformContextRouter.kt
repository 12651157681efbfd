/*
 * Adds an OrganicUserSwitchClient for Activities and the ad manager for Advertise; these
 * registrations run after the default router's own.
 */
package app.bridge.advertise2

import com.evdetia.eltedor.bridge.context.JavascriptContexts
import app.bridge.contexts.DefaultContextRouter
import app.bridge.OrganicUserSwitchClient

class PlatformContextRouter : DefaultContextRouter() {
    init {
        registerContext(JavascriptContexts.Activities, OrganicUserSwitchClient())

        // The ad manager is itself registered as the Advertise context.
        registerContext(JavascriptContexts.Advertise, PlatformAdvertiseManager())
    }
}
