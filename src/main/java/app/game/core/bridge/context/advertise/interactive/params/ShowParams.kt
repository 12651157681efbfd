/*
 * Reads position, size and extra from a JSON object, afresh on each call.
 */
package app.game.core.bridge.context.advertise.interactive.params

import com.alibaba.fastjson.JSONObject

/**
 * Where and how the interactive ad shows: {"x", "y", "size", "extra"}.
 */
class ShowParams(private val parameters: JSONObject?) {
    class Position(private val x: Float, private val y: Float) {
        fun x(): Float = x

        fun y(): Float = y
    }

    fun position(): Position =
        Position(parameters?.getFloatValue("x") ?: 0f, parameters?.getFloatValue("y") ?: 0f)

    fun size(): Int = parameters?.getIntValue("size") ?: 0

    fun extra(): Any? = parameters?.get("extra")
}
