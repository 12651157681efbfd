/*
 * Supplies the splash view for the splash SDK base class: each call builds one AdFly ad view and
 * makes it the container's only child.
 */
package com.evdetia.eltedor.sdk.define.splash

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.sdk.center.params.SdkParams
import com.xb.interactivelibrary.InteractiveAdView

/**
 * The splash ad: an AdFly ad filling the splash container; a tap on it closes the splash.
 */
class AdFlySplashSdk : SplashAdvertiseSdk<InteractiveAdView>("AdFlySplash") {
    override fun createSplashView(activity: Activity, splashContainer: FrameLayout, param: SdkParams?): InteractiveAdView {
        val splashAd = InteractiveAdView(activity)
        // Any tap on the ad hides the splash.
        splashAd.setOnClickListener { hideSplash() }
        // Cleared first, so a repeated call leaves one ad view instead of a stack.
        splashContainer.removeAllViews()
        splashContainer.addView(splashAd)
        splashAd.j(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, null)
        return splashAd
    }
}
