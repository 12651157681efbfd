/*
 * Reads the host from the meta-data Bundle, trimming spaces and every trailing '/', so "host//"
 * becomes "host"; a null Bundle or a missing key gives "".
 */
package app.eltedor.config.server

import android.os.Bundle

/**
 * The servers the shell talks to, from the application's meta-data.
 */
class ServerUrlProvider(private val metaData: Bundle?) {

    /** The H5 package update server, "" when the meta-data names none. */
    fun getUpgradeHost(): String {
        return metaData?.get(UPGRADE_HOST_KEY)?.toString()?.trim()?.trimEnd('/') ?: ""
    }

    companion object {
        const val UPGRADE_HOST_KEY = "UPGRADE_SERVER_HOST"
    }
}
