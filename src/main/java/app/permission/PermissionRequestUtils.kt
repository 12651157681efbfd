/*
 * Runs runtime permission requests through one shared object that holds the current Activity.
 * grantPermissions sends a request at once when an Activity is bound; otherwise it queues the
 * request until bindActivity, which sends the whole queue. Each request it sends gets a new
 * request code mapped to its listener. The Activity's permission result must be forwarded to
 * onRequestPermissionsResult so that this listener can be called when every permission is granted.
 */
package app.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionRequestUtils {

    private val logTag = "PermissionRequestUtils"

    private var currentActivity: Activity? = null
    /**
     * Holds requests made while no Activity is bound, and also serves as the lock for that queue.
     */
    private val pendingRequests: MutableList<PendingRequest> = mutableListOf()
    /**
     * Maps each request code passed to requestPermissions to the listener it should notify.
     */
    private val pendingPermissionRequests: MutableMap<Int, PermissionListener> = mutableMapOf()
    /**
     * Starts at 1 and rises by one for each request sent, so the codes go 1, 2, 3 and so on.
     */
    private var nextRequestCode = 1

    /**
     * 权限申请监听器
     */
    interface PermissionListener {
        /**
         * 所有权限都已授权
         */
        fun onGranted()
    }

    /**
     * 绑定现在的Activity
     */
    fun bindActivity(activity: Activity) {
        currentActivity = activity
        flushPendingRequests(activity)
    }

    /**
     * 申请权限
     */
    fun grantPermissions(permissions: Array<out String>, listener: PermissionListener) {
        synchronized(pendingRequests) {
            try {
                val activity = currentActivity
                if (activity != null) {
                    requestPermissionsNow(activity, permissions, listener)
                } else {
                    pendingRequests.add(PendingRequest(permissions, listener))
                }
            } catch (e: Exception) {
                Log.e(logTag, "onGrantPermissionOf: permissions=>[$permissions]", e)
            }
        }
    }

    /**
     * 权限申请结果回调
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray, ) {
        // The listener fires only when every result is granted; any denial, or an empty
        // grantResults from an interrupted request, calls nothing.
        var allGranted = grantResults.isNotEmpty()
        for (g in grantResults) {
            if (g != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            pendingPermissionRequests[requestCode]?.onGranted()
        }
    }

    /**
     * 现在就申请权限
     */
    private fun requestPermissionsNow(activity: Activity, permissions: Array<out String>, listener: PermissionListener) {
        try {
            val permissionList = arrayListOf<String>()
            for (p in permissions) {
                // Only permissions that are still denied are requested. If all are already held,
                // the listener is called at once, with no system request and no code used.
                if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_DENIED) {
                    permissionList.add(p)
                }
            }
            if (permissionList.isEmpty()) {
                listener.onGranted()
                return
            }
            synchronized(pendingPermissionRequests) {
                val requestCode = generateRequestCode()
                pendingPermissionRequests[requestCode] = listener
                // The code is taken and the listener stored under the same lock before the request
                // is sent.
                ActivityCompat.requestPermissions(activity, permissionList.toTypedArray(), requestCode)
            }
        } catch (e: Exception) {
            Log.e(logTag, "doGrantPermissionOf: permissions=>[$permissions]", e)
        }
    }

    private fun generateRequestCode(): Int {
        synchronized(this) {
            val code = nextRequestCode
            nextRequestCode += 1
            return code
        }
    }

    /**
     * 为所有还没有做的权限申请请求发起申请
     */
    private fun flushPendingRequests(activity: Activity) {
        synchronized(pendingRequests) {
            for (pendingRequest in pendingRequests) {
                requestPermissionsNow(activity, pendingRequest.permissions, pendingRequest.listener)
            }
            // The queue is cleared after the loop, so each queued request is sent once.
            pendingRequests.clear()
        }
    }

    class PendingRequest(
            var permissions: Array<out String>,
            var listener: PermissionListener,
    )
}
