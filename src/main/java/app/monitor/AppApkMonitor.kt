/*
 * Registers one broadcast receiver on the application for package-added and package-removed
 * broadcasts and posts each to the bus with its action and package name. The shared instance is
 * meant to be started once; later calls return early.
 */
package app.monitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.event.EventArgs
import app.event.EventBus

/**
 * Watches apps being installed and removed and tells the bus ("AppApkMonitor.PackageChanged"
 * {action, package}).
 */
class AppApkMonitor {
    private var receiver: BroadcastReceiver? = null

    fun start(application: Application) {
        // Repeated starts return here, so one monitor registers at most one receiver.
        if (receiver != null) return
        val monitor = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                EventBus.post(
                    EventArgs(
                        "AppApkMonitor.PackageChanged",
                        mapOf("action" to intent.action, "package" to intent.data?.schemeSpecificPart)
                    )
                )
            }
        }
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // These broadcasts carry package: data, and a filter with no data scheme would not
            // match them.
            addDataScheme("package")
        }
        application.registerReceiver(monitor, filter)
        // Stored only after registration returns, so a throwing registerReceiver leaves start able
        // to try again.
        receiver = monitor
    }

    companion object {
        val instance = AppApkMonitor()
    }
}
