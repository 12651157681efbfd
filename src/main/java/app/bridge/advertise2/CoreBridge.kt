package app.bridge.advertise2

import com.evdetia.eltedor.bridge.context.JavascriptContexts
import app.bridge.contexts.DefaultJavascriptBridge
import app.bridge.OrganicUserSwitchClient

class CoreBridge : DefaultJavascriptBridge() {
    init {
        registerContext(JavascriptContexts.Activities, OrganicUserSwitchClient())

        // The ad manager is itself registered as the Advertise context.
        registerContext(JavascriptContexts.Advertise, AdvertiseBridge())
    }
}
