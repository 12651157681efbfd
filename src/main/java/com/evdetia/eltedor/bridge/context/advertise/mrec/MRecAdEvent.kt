/*
 * The four events MoPubMRecAd reports: load and error from loading, display and close from show
 * and hide.
 */
package com.evdetia.eltedor.bridge.context.advertise.mrec

enum class MRecAdEvent {
    Loaded, Display, Close, Error
}
