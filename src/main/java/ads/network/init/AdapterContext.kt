/*
 * Holds one network's start result, which begins as a success and is overwritten by each
 * reportError call, so the last reported error is the one kept. Subclasses decide, phase by phase,
 * whether the network runs.
 */
package ads.network.init

import ads.network.result.InitResult
import com.evdetia.eltedor.sdk.define.mopub.network.MoPubNetworkInitializePhase
import com.evdetia.eltedor.sdk.define.mopub.network.error.ErrorCode

/**
 * A mediation network's start, asked phase by phase; its result is a success until it reports an
 * error.
 */
abstract class AdapterContext : NetworkInitializer {
    private var result = InitResult.createSuccess()

    abstract fun isEnabledForPhase(phase: MoPubNetworkInitializePhase): Boolean

    /**
     * The phase check is left wholly to the subclass.
     */
    override fun shouldInitialize(phase: MoPubNetworkInitializePhase): Boolean = isEnabledForPhase(phase)

    override fun getResult(): InitResult = result

    /**
     * A later call replaces an earlier error, and nothing here resets the result to success.
     */
    fun reportError(code: ErrorCode, message: String) {
        result = InitResult(code, message)
    }
}
