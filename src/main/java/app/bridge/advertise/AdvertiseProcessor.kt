package app.bridge.advertise

import com.alibaba.fastjson.JSONObject
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.context.BridgeResult
import app.bridge.context.RequestClient

/**
 * execute reports through a listener and returns a Boolean; process returns an BridgeResult directly.
 */
interface AdvertiseProcessor {
    fun prepare(context: RequestClient, config: AdvertiseConfig): Boolean
    fun execute(
        action: String,
        parameters: JSONObject?,
        listener: AdvertiseListener?
    ): Boolean

    fun process(
        action: String,
        parameters: JSONObject?,
    ): BridgeResult

    fun release()
}
