/*
 * Results are built only through the factories, because the constructor is private. success(true)
 * prints as {"code":0,"data":true,"message":""}, with the keys in that order from linkedMapOf.
 */
package app.bridge.context

import com.alibaba.fastjson.JSON

/**
 * A reply to the page: success, failure or error, with its data or message. Its text is the JSON
 * the page reads: {"code":0|1|2,"data":...,"message":"..."}.
 */
class BridgeResult private constructor(val code: Int, val data: Any?, val message: String) {
    val isSuccess: Boolean
        get() = code == SUCCESS

    override fun toString(): String =
        JSON.toJSONString(linkedMapOf("code" to code, "data" to data, "message" to message))

    object ResultFactory {
        // create(false) is a FAILURE carrying data false and an empty message, unlike failure(),
        // whose data is null.
        fun create(success: Boolean) = if (success) success(true) else BridgeResult(FAILURE, false, "")

        fun success(data: Any?) = BridgeResult(SUCCESS, data, "")

        fun error(message: String) = BridgeResult(ERROR, null, message)

        // An exception's message becomes an ERROR result, code 2, not a FAILURE.
        fun fromException(message: String) = error(message)

        fun ofBoolean(value: Boolean) = success(value)
    }

    companion object {
        const val SUCCESS = 0
        const val FAILURE = 1
        const val ERROR = 2

        fun success(data: Any?) = ResultFactory.success(data)

        fun failure(message: String) = BridgeResult(FAILURE, null, message)

        fun fail(message: String) = failure(message)

        fun error(message: String) = ResultFactory.error(message)

        /** No answer: a listener that does not handle the request. */
        fun empty() = BridgeResult(FAILURE, null, "")

        /** A handled request's own outcome, carried as success data. */
        fun forward(data: Any?) = success(data)

        /**
         * True for both the FAILURE and ERROR codes.
         */
        fun isFailure(result: BridgeResult): Boolean = !result.isSuccess
    }
}
