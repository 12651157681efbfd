/*
 * The steps an interstitial reports: start and load, then display, click and close, or failure.
 */
package com.evdetia.eltedor.bridge.context.advertise.interstitial

enum class InterstitialAdEvent {
    Started, Loaded, Failed, Displayed, Clicked, Closed
}
