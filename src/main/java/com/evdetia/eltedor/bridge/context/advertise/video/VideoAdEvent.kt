/*
 * The stages a rewarded video reports, from request and load through display and reward to close
 * or error.
 */
package com.evdetia.eltedor.bridge.context.advertise.video

enum class VideoAdEvent {
    Requested, Loaded, Displayed, Clicked, Reward, Closed, Error
}
