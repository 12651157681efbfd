/*
 * Builds a processor for a type from its JSON config, or returns null.
 */
package app.bridge.advertise

import com.alibaba.fastjson.JSONObject

interface AdvertiseProcessorFactory {
    fun createProcessor(type: String,configs:JSONObject):AdvertiseProcessor?
}
