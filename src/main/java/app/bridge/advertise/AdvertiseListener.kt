/*
 * AdvertiseContext passes one of these for each request an ad takes; either call answers the page.
 */
package app.bridge.advertise

/**
 * Settles one ad action: its success with data, or its failure with the error.
 */
interface AdvertiseListener {
    fun success(data: Any?)

    fun failure(error: Any?)
}
