/*
 * Routes bridge requests by invoke name. The log call writes the content field of a JSON payload
 * to the Android log, canLog reports the flag, and any other name gets emptyResult().
 */
package app.bridge.action

import android.util.Log
import app.bridge.context.BridgeResult
import app.report.inspect.BridgeRequest
import com.alibaba.fastjson.JSON

class LogAction : AbstractCommand() {

    private var canLog = false

    override fun handleRequest(request: BridgeRequest): BridgeResult {
        return when (request.invokeName) {
            "log" -> log(request.parameters)
            "canLog" -> BridgeResult.success(canLog)
            else -> emptyResult()
        }
    }

    private fun log(logContent: String): BridgeResult {
        // Parse or lookup errors are logged and swallowed, so the caller gets success(true)
        // whether or not anything was written.
        try {
            if (canLog) {
                val jsonObject = JSON.parseObject(logContent)
                Log.i(TAG, jsonObject.getString("content"))
            }
        } catch (e: Exception) {
            Log.e(TAG, "logContent: error logContent=>[$logContent]", e)
        }
        return BridgeResult.success(true)
    }

    companion object {

        private val TAG = Log::class.java.simpleName
    }

}
