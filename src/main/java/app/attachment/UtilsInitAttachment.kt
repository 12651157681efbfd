/*
 * Hands the bound activity to PermissionRequestUtils; attach reports false when bind() supplied no
 * activity.
 */
package app.attachment

import app.permission.PermissionRequestUtils

/**
 * Readies the launcher's helpers for the activity: runtime permissions are asked through it.
 */
class UtilsInitAttachment : Attachment() {
    override fun attach(): Boolean {
        val activity = activity ?: return false
        PermissionRequestUtils.bindActivity(activity)
        return true
    }
}
