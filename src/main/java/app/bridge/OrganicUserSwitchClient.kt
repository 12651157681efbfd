/*
 * Answers a switch query by asking the event bus whether the user is organic and returning the
 * opposite as a boolean result. An unsuccessful reply or any exception gives an error result
 * instead.
 */
package app.bridge

import android.util.Log
import app.bridge.context.BridgeResult
import app.bridge.response.switcher.SwitchResponseClient
import app.event.EventArgs
import app.event.EventBus
import app.event.asBoolean

class OrganicUserSwitchClient: SwitchResponseClient() {

    /**
     * 查询开关状态：非自然量用户时开关打开
     */
    override fun createSwitchResponse(): BridgeResult {
        return try {
            val result = EventBus.send(EventArgs("AF.IsOrganicUser"))
            if (result.isSuccess()) {
                val isOrganicUser = result.getValue().asBoolean()
                // Inverted, so an organic user gives false and any other user gives true.
                BridgeResult.ResultFactory.ofBoolean(!isOrganicUser)
            } else {
                BridgeResult.ResultFactory.error("switch state unknown")
            }
        } catch (e: Exception) {
            Log.e("BaseResponseClient", "queryIsSwitchOn: query switch state error", e)
            BridgeResult.ResultFactory.error("query error, message=>${e.message}")
        }
    }
}
