/*
 * Ties a named action and its optional JSON parameters to a listener; success and failure are
 * reported through whichever advertise object was set last.
 */
package app.bridge.advertise

import com.alibaba.fastjson.JSONObject

class AdvertiseAction(
        private var advertise: BaseAdvertise,
        val action: String,
        val parameters: JSONObject?,
        private val listener: AdvertiseListener?
) {

    fun failure(error: Any?){
        advertise.onAdvertiseError(listener, error)
    }

    fun success(data: Any? = null){
        advertise.onAdvertiseSuccess(listener, data)
    }

    fun setAdvertise(advertise: BaseAdvertise){
        this.advertise = advertise
    }
}
