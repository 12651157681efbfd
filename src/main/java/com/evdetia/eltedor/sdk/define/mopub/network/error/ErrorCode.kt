/*
 * Outcome codes for network setup: Success, or InvalidArguments for bad input.
 */
package com.evdetia.eltedor.sdk.define.mopub.network.error

enum class ErrorCode {
    Success, InvalidArguments
}
