/*
 * Installs its router as the JS client at construction.
 */
package app.bridge.advertise2

import app.bridge.BaseBridge

/**
 * The platform's page bridge, "_ab_", answering every page target.
 */
class PlatformBridge : BaseBridge() {
    init {
        setJsClient(PlatformContextRouter())
    }
}
