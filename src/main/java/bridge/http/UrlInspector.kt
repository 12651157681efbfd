/*
 * Stateless helpers that match or log HTTP exchanges described by an HttpClientRequest and an
 * OkHttp Response. Each logger checks its own condition before writing anything: a URL substring,
 * a "/login" or "/track" fragment, or a non-200 status. When the condition holds, it logs the URL,
 * headers, parameters, status code and response text. Every logger catches and logs its own
 * exceptions, so a malformed parameter string never reaches the caller.
 */
package bridge.http

import android.util.Log
import app.shell.core.bridge.context.http.model.HttpClientRequest
import com.alibaba.fastjson.JSON
import okhttp3.Response

object UrlInspector {

    private const val TAG = "UrlInspector"

    /**
     * 匹配发送请求地址。
     */
    fun matchUrl(urlPattern: String, httpClientRequest: HttpClientRequest): UrlMatchedRequest? {
        // This is a plain substring test, not a pattern: "/user" matches both ".../user/info" and
        // ".../superuser", and an empty urlPattern matches every URL.
        if (httpClientRequest.url.contains(urlPattern))
            return UrlMatchedRequest(httpClientRequest)
        return null
    }

    fun inspectRequest(urlPattern: String, httpClientRequest: HttpClientRequest, response: Response, retContent: String) {
        try {
            // Uses the same substring rule as matchUrl; the raw parameter string is logged without
            // parsing.
            if (httpClientRequest.url.contains(urlPattern)) {
                val code = response.code()
                Log.i(TAG, "logAliyunReportRequest: url=[${httpClientRequest.url}], " +
                        "header=[${httpClientRequest.headers}], params=>[${httpClientRequest.parameters}], " +
                        "code=[${code}], retContent=[${retContent}]")
            }
        } catch (e: Exception) {
            Log.e(TAG, "inspectRequestOf: log aliyun report request error!", e)
        }
    }

    fun logLoginResponse(httpClientRequest: HttpClientRequest, response: Response, retContent: String) {

        try {
            // Parameters are parsed as JSON only for logging. A non-JSON body throws into the
            // catch below, so only the error gets logged.
            if (httpClientRequest.url.contains("/login")) {
                val requestParams = JSON.parseObject(httpClientRequest.parameters)
                val code = response.code()
                Log.i(TAG, "logAliyunReportRequest: url=[${httpClientRequest.url}], headers=[${httpClientRequest.headers}], " +
                        "query=[${requestParams}], code=[${code}], retContent=[${retContent}]")
            }
        } catch (e: Exception) {
            Log.e(TAG, "logAliyunReportRequest: log aliyun report request error!", e)
        }
    }

    fun logFailedResponse(httpClientRequest: HttpClientRequest, response: Response, retContent: String) {
        try {
            // Any status other than exactly 200 counts as failed here, including 201 or 204.
            if (response.code() != 200) {
                val aliyunLogs = JSON.parseObject(httpClientRequest.parameters)
                val code = response.code()
                Log.i(TAG, "logAliyunReportRequest: url=[${httpClientRequest.url}], headers=[${httpClientRequest.headers}], " +
                        "query=[${aliyunLogs}], code=[${code}], retContent=[${retContent}]")
            }
        } catch (e: Exception) {
            Log.e(TAG, "logAliyunReportRequest: log aliyun report request error!", e)
        }
    }

    fun logTrackReport(httpClientRequest: HttpClientRequest, response: Response, retContent: String) {
        try {
            if (httpClientRequest.url.contains("/track")) {
                // Only the "__logs__" entry of the parsed parameters is printed, and a missing key
                // logs null.
                val aliyunLogs = JSON.parseObject(httpClientRequest.parameters)["__logs__"]
                Log.d(TAG, "doRequest: aliyun report event : url=>[${httpClientRequest.url}], logs=>[${aliyunLogs}], code=>[${response.code()}]")
                // The status is checked after the debug line, so a non-200 track request gets one
                // extra info entry.
                if (response.code() != 200) {
                    Log.i(TAG, "logAliyunReportRequest: WTF")
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "logAliyunReportRequest: log aliyun report request error!", e)
        }
    }
}
