/*
 * Narrows an events handler to a single ad type: notifications for that type go through the
 * parent's listener dispatch, and all others are dropped.
 */
package app.advertise.event

import com.evdetia.eltedor.bridge.context.advertise.AdvertiseType
import com.evdetia.eltedor.bridge.context.advertise.utils.AdvertiseEventsHandler

/**
 * 按广告类型过滤的广告事件处理
 *
 * @param targetAdvertiseType 只处理该类型的广告事件
 */
class AdvertiseTypeFilter(private val targetAdvertiseType: AdvertiseType) :
    AdvertiseEventsHandler() {

    override fun notifyListeners(
        advertiseType: AdvertiseType,
        advertiseEventType: AdvertiseEventType,
        args: HashMap<String, Any?>
    ): Boolean {

        if (advertiseType == targetAdvertiseType) {
            return super.notifyListeners(advertiseType, advertiseEventType, args)
        }

        // Other types report false without reaching any listener.
        return false
    }
}
