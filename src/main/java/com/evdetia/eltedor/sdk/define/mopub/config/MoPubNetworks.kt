/*
 * AdColony is the only network listed, and its settings come from its own meta-data key.
 */
package com.evdetia.eltedor.sdk.define.mopub.config

/**
 * The mediation networks MoPub is set up with; each reads its settings from the meta-data named
 * metaName.
 */
enum class MoPubNetworks(val metaName: String) {
    AdColony("mopub.network.adcolony")
}
