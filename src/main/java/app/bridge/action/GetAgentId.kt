/*
 * Answers getAgentId with the agent id read from AgentIdStore, logging it at info level first.
 */
package app.bridge.action

import android.util.Log
import app.bridge.context.BridgeResult
import app.eltedor.core.data.AgentIdStore

class GetAgentId : NamedAction("getAgentId") {
    companion object {
        private val TAG = GetAgentId::class.java.simpleName
    }
    override fun execute(parameters: String): BridgeResult {
        return try {
            val agentId = AgentIdStore.current()
            Log.i(TAG, "getAgentId: current agent id => [$agentId]")
            BridgeResult.success(agentId)
        } catch (e: Exception) {
            BridgeResult.error(e.message ?: "get agent id fail!")
        }
    }
}
