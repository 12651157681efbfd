package com.evdetia.eltedor.bridge.context.advertise.adfly

import app.game.core.bridge.context.advertise.AdvertiseContext
import com.evdetia.eltedor.bridge.context.advertise.AdvertiseType
import com.evdetia.eltedor.bridge.context.advertise.adfly.interactive.AdFlyInteractiveAd
import com.evdetia.eltedor.utils.EventUtils

/**
 * AdFly 广告集合类。
 */
class AdFlyAdvertiseContext : AdvertiseContext() {

    /**
     * Ads are initialized only inside the "Xiaobu" handler, not when this method runs.
     */
    override fun initializeAllAdvertises() {
        // 收到 "Xiaobu" 事件后才初始化全部广告
        EventUtils.subscribe("Xiaobu") {
            super.initializeAllAdvertises()
        }
    }

    /**
     * The interactive slot uses the AdFly view.
     */
    override fun addInteractiveAd() {
        addAdvertise(AdvertiseType.InteractiveAd, AdFlyInteractiveAd())
    }
}
