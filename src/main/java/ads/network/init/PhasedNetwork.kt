/*
 * Binds a network to one initialization phase.
 */
package ads.network.init

import com.evdetia.eltedor.sdk.define.mopub.network.MoPubNetworkInitializePhase

abstract class PhasedNetwork(
        private val phase: MoPubNetworkInitializePhase
) : AdapterContextBase() {

    override fun isEnabledForPhase(phase: MoPubNetworkInitializePhase): Boolean {
        // Only in the bound phase does isNetworkEnabled decide. Any other phase passes with true.
        return if (phase == this.phase) isNetworkEnabled() else true
    }

    abstract fun isNetworkEnabled(): Boolean
}
