/*
 * Delays the base class's ad initialization until an "Xiaobu" event arrives. It registers an
 * AdFlyInteractiveAd as the interactive ad.
 */
package com.evdetia.eltedor.bridge.context.advertise.adfly

import app.bridge.advertise.AdvertiseContext
import com.evdetia.eltedor.bridge.context.advertise.AdvertiseType
import com.evdetia.eltedor.bridge.context.advertise.adfly.interactive.AdFlyInteractiveAd
import com.evdetia.eltedor.utils.EventUtils

/**
 * AdFly 广告集合类。
 */
class AdFlyAdvertiseContext : AdvertiseContext() {

    override fun startInitAdvertise() {
        // 收到 "Xiaobu" 事件后才初始化全部广告
        EventUtils.register("Xiaobu") {
            super.startInitAdvertise()
        }
    }

    override fun addInteractiveAd() {
        // Called by the base class during initialization, so it runs only after the event.
        registerAdvertise(AdvertiseType.InteractiveAd, AdFlyInteractiveAd())
    }
}
