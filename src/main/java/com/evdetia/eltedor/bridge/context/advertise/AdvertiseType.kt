/*
 * Six slot kinds, from banners and interstitials to splash, MRec and interactive ads.
 */
package com.evdetia.eltedor.bridge.context.advertise

/**
 * The ad slots the page names as the first part of an invoke name ("<AdType>.<action>").
 */
enum class AdvertiseType {
    BannerAd, InterstitialAd, VideoAd, SplashAd, MRecAd, InteractiveAd
}
