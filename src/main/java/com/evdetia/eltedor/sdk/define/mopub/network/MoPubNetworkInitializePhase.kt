/*
 * Lets each network say which side of MoPub's own start it runs on.
 */
package com.evdetia.eltedor.sdk.define.mopub.network

/**
 * When a mediation network starts: before MoPub's own start or after it.
 */
enum class MoPubNetworkInitializePhase {
    BeforeMoPubSdkInit, AfterMoPubSdkInit
}
