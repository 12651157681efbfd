/*
 * A bridge command that sends the player to the store page for this package through a market:
 * link.
 */
package com.evdetia.eltedor.bridge.context.android.listener.post

import android.content.Intent
import android.net.Uri
import app.bridge.requests.AbstractCommandRequest
import app.report.inspect.BridgeRequest

/**
 * Opens the app's page in the store so the player can review it; answers whether it opened.
 */
class ReviewApp : AbstractCommandRequest("reviewApp") {
    /**
     * Returns true on every path. With no current activity, the error goes through tryHandle. When
     * startActivity throws, as it does with no app to open the link, the exception message goes
     * the same way. On success, "true" goes through tryFallback.
     */
    override fun handle(request: BridgeRequest): Boolean {
        val activity = currentActivity()
        if (activity == null) {
            tryHandle(request, "invalid activity")
            return true
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            activity.startActivity(intent)
            tryFallback(request, "true")
        } catch (e: Exception) {
            tryHandle(request, e.message)
        }
        return true
    }
}
