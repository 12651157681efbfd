/*
 * Maps bridge requests named save, delete and load onto an injected LocalStorage and wraps each
 * outcome in a BridgeResult. handleSendRequest parses the JSON parameters, picks a private handler
 * by invokeName, and passes any other name to the base handler. Each handler catches its own
 * exceptions and returns a failure carrying the exception message. isAvailable checks the base
 * handler, then the current activity, then the storage, in that order.
 */
package app.bridge.localstorage

import android.util.Log
import com.alibaba.fastjson.JSON
import app.bridge.context.BridgeResult
import app.bridge.context.BaseBridgeHandler
import app.report.inspect.BridgeRequest

open class LocalStorageHandler(
    private val localStorage: LocalStorage
) : BaseBridgeHandler() {

    companion object {
        const val TAG = "LocalStorageContext"
    }

    private fun onSave(params: LocalStorageParams): BridgeResult {
        return try {
            // value is forced non-null. A missing value throws here, and the catch below turns it
            // into a failure, using the fixed text when the exception has no message.
            val data = localStorage.save(params.key, params.value!!)
            BridgeResult.success(data)
        } catch (exp: Exception) {
            Log.e(TAG, "onSave: exception! key=>[${params.key}]", exp)
            BridgeResult.failure(exp.message ?: "save error")
        }
    }

    private fun onDelete(params: LocalStorageParams): BridgeResult {
        return try {
            val data = localStorage.delete(params.key)
            BridgeResult.success(data)
        } catch (exp: Exception) {
            Log.e(TAG, "onDelete: exception! key=>[${params.key}]", exp)
            BridgeResult.failure(exp.message ?: "delete error")
        }
    }

    private fun onLoad(params: LocalStorageParams): BridgeResult {
        return try {
            val data = localStorage.load(params.key)
            BridgeResult.success(data)
        } catch (exp: Exception) {
            Log.e(TAG, "onLoad: exception! key=>[${params.key}]", exp)
            BridgeResult.failure(exp.message ?: "load error")
        }
    }

    override fun handleSendRequest(request: BridgeRequest): BridgeResult {
        return try {
            // Parsing runs before dispatch, so unparseable parameters fail the request even for
            // names the base handler would handle.
            val params = JSON.parseObject(request.parameters, LocalStorageParams::class.java)
            when (request.invokeName) {
                "save" -> onSave(params)
                "delete" -> onDelete(params)
                "load" -> onLoad(params)
                else -> super.handleSendRequest(request)
            }
        } catch (exp: Exception) {
            Log.i(
                TAG,
                "handleSendRequest: action=>[${request.invokeName}], params=>[${request.parameters}]",
                exp
            )
            BridgeResult.failure(exp.message ?: "handle send request error")
        }
    }

    override fun isAvailable(): Boolean {
        if (!super.isAvailable()) {
            return false
        }
        // Without a current activity the storage cannot be asked, so the handler reports itself
        // unavailable.
        val currentActivity = currentActivity() ?: return false
        return this.localStorage.isAvailable(currentActivity)
    }

}
