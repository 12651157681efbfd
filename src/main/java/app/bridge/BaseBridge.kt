/*
 * Connects a WebView page with native code: JS calls postRequest (asynchronous) or sendRequest
 * (synchronous) with a request string, which is parsed into a BridgeRequest and handed to the
 * ContextHandler set through setJsClient. Native code answers by building a call on
 * window['_abr_'] (dispatchResponse or onEvent), escapes each text argument into a single-quoted
 * literal, and runs it with evaluateScript. setJsClient must be called before onInitialize, which
 * attaches the client and then posts an event carrying the bridge and its JS name; without a
 * client, initialization returns false and requests fail.
 */
package app.bridge

import android.util.Log
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.evdetia.eltedor.utils.EventUtils
import app.bridge.context.BridgeResult
import app.bridge.context.ContextHandler
import app.report.inspect.BridgeRequest
import app.report.inspect.RequestInspector

open class BaseBridge : JavascriptBridge() {

    companion object {

        const val TAG = "BaseBridge"
    }

    // 桥接到JS的名称
    private val bridgeName: String = "_ab_"
    /**
     * Every script built here calls a method on the window object stored under this key, so the
     * page must define that object.
     */
    private val bridgeResponseName: String = "_abr_"

    // JS客户端句柄
    private var jsClient: ContextHandler? = null

    /**
     * 处理请求
     */
    private fun handleRequest(request: String, ): BridgeResult {
        // This is the path for synchronous requests. Unlike postRequest, the result comes from
        // buildResponse, and any parse or handler exception becomes an error result instead of
        // escaping into the JS call.
        return try {
            val client = jsClient
            if (client == null) {
                Log.e(TAG, "onRequest: invalid response object, can't handle response right now!")
                BridgeResult.ResultFactory.error("js client is NULL")
            } else {
                val bridgeRequest = BridgeRequest.parse(request)
                client.buildResponse(bridgeRequest)
            }
        } catch (e: Exception) {
            BridgeResult.ResultFactory.fromException(e.message ?: "")
        }
    }

    /**
     * 转义为可放进JS单引号字符串字面量中的内容
     */
    private fun escapeJsString(value: String): String {
        // For example, it's followed by a newline becomes it\'s\n with a literal backslash and n.
        // A raw quote would close the literal early, and a raw newline, carriage return, U+2028 or
        // U+2029 would break it.
        val builder = StringBuilder(value.length)
        for (ch in value) {
            when (ch) {
                '\\' -> builder.append("\\\\")
                '\'' -> builder.append("\\'")
                '\n' -> builder.append("\\n")
                '\r' -> builder.append("\\r")
                '\u2028' -> builder.append("\\u2028")
                '\u2029' -> builder.append("\\u2029")
                else -> builder.append(ch)
            }
        }
        return builder.toString()
    }

    /**
     * 构建事件触发的JS脚本
     */
    private fun buildEventScript(eventTarget: String, eventName: String, eventArgs: Any?): String {
        return try {
            // A null eventArgs is sent as an empty string. Any other value is serialized to JSON
            // text and passed as a quoted string, so the page receives JSON as text.
            val args = if (eventArgs != null) {
                JSON.toJSONString(eventArgs)
            } else {
                ""
            }
            "window['$bridgeResponseName'].onEvent('${escapeJsString(eventTarget)}', '${escapeJsString(eventName)}', '${escapeJsString(args)}');"
        } catch (e: Exception) {
            // On failure the empty script is returned, and dispatchEvent treats that as nothing to
            // send.
            Log.e(TAG, "getEventContext: get event context error! target=>$eventTarget, name=>$eventName, args=>$eventArgs", e)
            ""
        }
    }

    /**
     * 构建请求响应JS脚本
     */
    private fun buildResponseScript(requestId: String, success: Boolean, response: String): String {
        // success is inserted unquoted as true or false, while the id and response are quoted and
        // escaped. For example, id 7 with success gives dispatchResponse('7', true, '...').
        return "window['$bridgeResponseName'].dispatchResponse('${escapeJsString(requestId)}', $success, '${escapeJsString(response)}');"
    }

    /**
     * 发送响应
     */
    override fun deliverResponse(requestId: String, success: Boolean, response: String?, ): Boolean {
        // A null response is sent as an empty string. The script is passed to RequestInspector
        // before it is evaluated, and the caller gets back the result of evaluateScript.
        val script = buildResponseScript(requestId, success, response ?: "")
        RequestInspector.inspectResponse(script)
        return evaluateScript(script)
    }

    /**
     * 发送事件
     */
    override fun dispatchEvent(eventTarget: String, eventName: String, eventArgs: Any?) {
        val eventContext = buildEventScript(eventTarget, eventName, eventArgs)
        if (eventContext.isNotEmpty()) {
            evaluateScript(eventContext)
        }
    }

    override fun onInitialize(): Boolean {
        // The parent's initialization must succeed first. Only then is the client checked and
        // attached.
        if (!super.onInitialize()) {
            return false
        }
        val client = jsClient
        if (client == null) {
            Log.e(TAG, "onInitialize: invalid js client!")
            return false
        }
        if (!client.attach(this, getConfig())) {
            Log.e(TAG, "onInitialize: js client initialize failed!")
            return false
        }
        // Posted last, so the bridge and the name in bridgeName are announced only after the
        // client has attached successfully.
        EventUtils.postEvent("AndroidNativeBridgeEvents.AddJavascriptInterface", mapOf(
            "name" to bridgeName,
            "bridge" to this
        ))
        return true
    }

    /**
     * 设置JS端的交互句柄
     */
    fun setJsClient(jsClient: ContextHandler) {
        this.jsClient = jsClient
    }

    /**
     * 接收请求
     * 按照JavascriptBridge的请求处理方式，处理JS端请求
     * 如果要自定义请求处理，可以继承本类并复写此方法
     */
    @JavascriptInterface
    override fun postRequest(request: String): Boolean {
        // Returns the client's handleRequest result. It returns false when no client is set or
        // when parsing or handling throws, and the parsed request is inspected before it is
        // handled.
        return try {
            val client = jsClient
            if (client == null) {
                Log.e(TAG, "onRequest: invalid response object, can't handle response right now!")
                false
            } else {
                val bridgeRequest = BridgeRequest.parse(request)
                RequestInspector.inspectRequest(bridgeRequest)
                client.handleRequest(bridgeRequest)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onRequest: handle response error! request=>$request", e)
            false
        }
    }

    /**
     * 接收同步请求
     * 按照JavascriptBridge的请求处理方式，处理JS端同步请求
     * 如果要自定义同步请求处理，可以继承本类并复写此方法
     */
    @JavascriptInterface
    override fun sendRequest(request: String, ): String {
        val result = handleRequest(request)
        // The synchronous result reaches JS as the text from BridgeResult.toString.
        return result.toString()
    }
}
