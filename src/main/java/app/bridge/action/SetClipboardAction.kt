/*
 * Handles setClipboard by reading the content field from the JSON parameters and putting it on the
 * system clipboard as plain text labelled text, through the current activity's ClipboardManager.
 */
package app.bridge.action

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import app.bridge.context.BridgeResult
import com.alibaba.fastjson.JSON

class SetClipboardAction : NamedAction("setClipboard") {
    override fun execute(parameters: String): BridgeResult {
        try {
            // Checks run in order and each returns failure early: an empty string, JSON that
            // parses to null, empty content, then no current activity.
            if (parameters.isEmpty()) return BridgeResult.failure("empty context!")
            val jsonObject = JSON.parseObject(parameters) ?: return BridgeResult.failure("parse params fail! param=>[$parameters]")
            val content = jsonObject.getString("content")
            if (content.isEmpty()) return BridgeResult.failure("invalid content param! param=>[$parameters]")
            val activity = currentActivity() ?: return BridgeResult.failure("activity cannot be null")
            val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", content)
            clipboardManager.setPrimaryClip(clipData)
            return BridgeResult.success(true)
        } catch (e: Exception) {
            Log.e(TAG, "setClipboard: ", e)
            return BridgeResult.error(e.message ?: "set clipboard error!")
        }
    }

    companion object {
        private val TAG = SetClipboardAction::class.java.simpleName
    }

}
