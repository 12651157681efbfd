/*
 * Adds five adapters on top of the game center; superclass init blocks run first, so default and
 * push SDKs are registered before these.
 */
package app.sdk.center

import app.events.activity.MoPubSdkAdapter
import app.report.umeng.UmengSdkAdapter
import com.evdetia.eltedor.sdk.define.splash.AdFlySplashSdk
import sdk.appsflyer.AppsFlyerSdkAdapter
import sdk.xiaobu.XiaobuSdkAdapter

class FullSdkCenter : GameSdkCenter() {
    init {
        addSdk(XiaobuSdkAdapter())
        addSdk(UmengSdkAdapter())
        addSdk(AppsFlyerSdkAdapter())
        addSdk(MoPubSdkAdapter())
        addSdk(AdFlySplashSdk())
    }
}
