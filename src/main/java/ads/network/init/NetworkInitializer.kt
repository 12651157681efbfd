/*
 * Contract for deciding whether a network initializes in a given phase, and for reporting its
 * InitResult.
 */
package ads.network.init

import ads.network.result.InitResult
import com.evdetia.eltedor.sdk.define.mopub.network.MoPubNetworkInitializePhase

interface NetworkInitializer {
    fun shouldInitialize(phase: MoPubNetworkInitializePhase): Boolean

    fun getResult(): InitResult
}
