/*
 * Base for networks whose enable check applies in the phase after MoPub SDK initialization.
 */
package ads.network.init

import com.evdetia.eltedor.sdk.define.mopub.network.MoPubNetworkInitializePhase

abstract class AfterSdkInitNetwork : PhasedNetwork(MoPubNetworkInitializePhase.AfterMoPubSdkInit)
