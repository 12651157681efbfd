/*
 * Starts MoPub from the scene init: it gets the launched activity, stores the params, runs each
 * mediation network's before-start step, then asks MoPub to start with a configuration built from
 * the ad-unit meta-data and the configured adapters. The init result stays pending until MoPub's
 * completion callback runs the after-start step and reports success. Events reach the lifecycle
 * handler first; only those it declines fall through to the base plug-in.
 */
package app.events.activity

import ads.config.BaseAdConfig
import ads.config.adcolony.AdColonyConfig
import ads.network.SdkManager
import ads.network.init.AdapterContextBase
import android.util.Log
import app.ads.applovin.AppLovinInitializer
import app.ads.facebook.FacebookVerizonInitializer
import app.event.EventArgs
import app.sdk.center.params.ActivityLauncher
import app.sdk.center.params.SdkParams
import app.sdk.scene.InitResult
import app.sdk.scene.SdkPlugin
import com.evdetia.eltedor.sdk.define.mopub.network.MoPubNetworkInitializePhase
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import ads.config.SdkParams as NetworkParams

/**
 * The MoPub plug-in: it starts with the main activity, hands the activity's lifecycle to MoPub,
 * and starts MoPub with its mediation networks: each network in its phase (before or after
 * MoPub's own start), each configured adapter's settings from the meta-data. It is initialised
 * when MoPub has started.
 */
class MoPubSdkAdapter : SdkPlugin("MoPub"), SdkManager {
    /**
     * Gets the activity at init and first look at every event in handleEvent.
     */
    private val lifecycleHandler = ActivityLifecycleHandler()
    private val networks = listOf<AdapterContextBase>(AppLovinInitializer(), FacebookVerizonInitializer())
    private val adConfigs = listOf<BaseAdConfig>(AdColonyConfig())
    private var params: NetworkParams? = null

    override fun onInitAtScene(configs: SdkParams?): InitResult? {
        // Without an activity the plug-in fails at once and MoPub is never started.
        val activity = ActivityLauncher(configs).launch() ?: return InitResult.fail("no activity")
        lifecycleHandler.setActivity(activity)
        // Must be set before buildConfiguration, which reads the ad-unit id and adapter settings
        // from it.
        params = NetworkParams(configs)
        initNetworks(MoPubNetworkInitializePhase.BeforeMoPubSdkInit)
        // The callback runs the after-start phase and only then marks the plug-in initialised.
        MoPub.initializeSdk(activity, buildConfiguration()) {
            initNetworks(MoPubNetworkInitializePhase.AfterMoPubSdkInit)
            setInitResult(true)
        }
        return InitResult.pending()
    }

    private fun initNetworks(phase: MoPubNetworkInitializePhase) {
        networks.forEach {
            it.setManager(this)
            // A network that declines the phase is only logged; the others still run and the init
            // does not fail.
            if (!it.shouldInitialize(phase)) {
                Log.e(TAG, "initNetworks: network not initialized! phase=>[$phase], network=>[$it], result=>[${it.getResult()}]")
            }
        }
    }

    private fun buildConfiguration(): SdkConfiguration {
        // Missing params or meta-data give an empty ad-unit id.
        val builder = SdkConfiguration.Builder(params?.getMetaData(AD_UNIT_ID) ?: "")
        adConfigs.forEach {
            // Each config reads the params before isConfigured is asked; an unconfigured adapter
            // is left out of the configuration entirely.
            params?.let { p -> it.setSdkParams(p) }
            if (it.isConfigured()) {
                builder.withAdditionalNetwork(it.getAdapterClassName())
                    .withMediatedNetworkConfiguration(it.getAdapterClassName(), it.getNetworkAdapterConfigs())
            }
        }
        return builder.build()
    }

    override fun getMoPubSdk(): MoPubSdkAdapter = this

    override fun getParams(): NetworkParams? = params

    override fun handleEvent(args: EventArgs) {
        // True means the lifecycle handler took the event, so the base handler never sees it.
        if (!lifecycleHandler.handle(args)) {
            super.handleEvent(args)
        }
    }

    companion object {
        private const val TAG = "MoPubSdkAdapter"

        /** The meta-data naming an ad unit of the app, which MoPub starts with. */
        const val AD_UNIT_ID = "mopub.adunit.id"
    }
}
