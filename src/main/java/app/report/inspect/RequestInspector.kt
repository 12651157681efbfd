/*
 * Tracks bridge requests until a matching response is seen, for debug logging. inspectRequest
 * stores each request in one shared list. inspectResponse then removes and logs every stored
 * request whose id appears in the response as "('id'", and logs how many are still waiting.
 */
package app.report.inspect

import android.util.Log

object RequestInspector {
    private const val TAG = "RequestInspect"
    private val inspectRequests = mutableListOf<BridgeRequest>()

    fun inspectResponse(context: String) {
        // Iterator removal avoids a ConcurrentModificationException while scanning
        val iterator = inspectRequests.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            // For example, id 12 matches text holding ('12' and is removed, while text with only
            // '12' leaves it waiting.
            if (context.contains("('${request.requestId}'")) {
                iterator.remove()
                Log.d(
                    TAG,
                    "inspect response : [${request.requestId}], request=[$request], response=[$context]"
                )
            }
        }
        if (inspectRequests.size > 0) {
            Log.d(TAG, "checkInspect: remain=>[${inspectRequests.size}]")
        }
    }

    fun inspectRequest(request: BridgeRequest) {
        Log.d(TAG, "inspect: [${request.requestId}], request=[$request]")
        inspectRequests.add(request)
    }
}
