/*
 * The events a banner slot reports, from display and load to error, click and close.
 */
package com.evdetia.eltedor.bridge.context.advertise.banner

enum class BannerAdEvent {
    Display, Loaded, Error, Click, Close
}
