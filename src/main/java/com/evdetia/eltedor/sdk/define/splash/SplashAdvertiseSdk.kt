/*
 * Manages a splash ad shown in the splash_container FrameLayout of an activity obtained at scene
 * init. onInitAtScene stores the config and activity, then, unless the install is new, builds the
 * ad through the subclass's createSplashView and shows it. Foreground events after the first start
 * the show helper, whose timeout rebuilds and shows the splash, and background events stop it.
 * Every visibility change goes through applySplashViewAndContainer, which needs both a container
 * and an ad, and subclasses can veto it with canShowSplash or canHideSplash.
 */
package com.evdetia.eltedor.sdk.define.splash

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.event.EventArgs
import app.task.ClientLaunchStats
import app.game.shell.util.activity.ActivityUtils
import app.sdk.center.params.ActivityLauncher
import app.sdk.center.params.SdkParams
import app.sdk.scene.InitResult
import app.sdk.scene.SdkPlugin
import app.game.shell.sdk.helper.splash.SplashShowHelper
import com.evdetia.eltedor.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class SplashAdvertiseSdk<TSplashAd>(sdkName: String) : SdkPlugin(sdkName) {
    companion object {
        private val logTag = SplashAdvertiseSdk::class.java.simpleName
    }

    var config: SdkParams? = null
    private var activity: Activity? = null
    private var splashContainer: FrameLayout? = null
    private var splashAd: TSplashAd? = null

    /**
     * Timeout passes createNew = true, so each expiry replaces splashContainer and splashAd with
     * newly created ones.
     */
    private val splashShowHelper = object : SplashShowHelper(15) {
        override fun onTimeout() {
            showSplash(true)
        }
    }
    /**
     * Returning null makes showSplash(true) log, call hideSplash and return false.
     */
    abstract fun createSplashView(activity: Activity,
                                  splashContainer: FrameLayout,
                                  param: SdkParams?): TSplashAd?

    open fun canHideSplash(splashView: TSplashAd): Boolean = true

    open fun canShowSplash(splashView: TSplashAd): Boolean = true

    /**
     * Does nothing unless the stored activity is on top, and a count of 1 is skipped. For example,
     * count 2 starts the helper and count 1 does not.
     */
    private fun showOnForeground(foregroundCount: Int) {
        try {
            if (!this.isTopActivity()) return

            //不是首次回到前台时，启动开屏定时器
            if (foregroundCount > 1) {
                this.splashShowHelper.start()
            }
        } catch (e: Exception) {
            Log.e(logTag, "showSplashAdvertiseOnForeground: foregroundCount=>[$foregroundCount]", e)
        }
    }

    /**
     * Returns true once the callback is launched on MainScope, not after it runs, so the
     * visibility change happens after the caller gets its result.
     */
    private fun applySplashViewAndContainer(callback: (FrameLayout, TSplashAd) -> Unit): Boolean {
        val container = this.splashContainer
        if (container == null) {
            Log.e(logTag, "applySplashViewAndContainer: container view is NULL!")
            return false
        }

        val splashView = this.splashAd
        if (splashView == null) {
            Log.e(logTag, "applySplashViewAndContainer: splash advertise view is NULL!")
            return false
        }

        MainScope().launch {
            callback(container, splashView)
        }
        return true
    }

    private fun createSplashAdvertise(): Boolean {
        val activity = this.activity
        if (activity == null) {
            Log.e(logTag, "createSplashAdvertise: invalid activity instance!")
            return false
        }
        val splashContainer = activity.findViewById<FrameLayout>(R.id.splash_container)
        if (splashContainer == null) {
            Log.e(logTag, "createSplashAdvertise: cannot find splash container view!")
            return false
        }

        // The fields are only overwritten on success, so a failed create leaves the previous
        // container and ad in place for hideSplash to act on.
        val splashAd = this.createSplashView(activity, splashContainer, this.config)
        if (splashAd == null) {
            Log.e(logTag, "createSplashAdvertise: create splash advertise view fail!")
            return false
        }

        this.splashContainer = splashContainer
        this.splashAd = splashAd
        return true
    }

    fun onBackground() {
        this.splashShowHelper.stop()
    }

    fun isActivityFocused(): Boolean {
        return this.activity?.hasWindowFocus() ?: false
    }

    /**
     * With createNew false, this reuses the ad from the last successful create and returns false
     * if there is none. For example, showSplash(true) with no activity logs, hides any older ad
     * and returns false.
     */
    fun showSplash(createNew: Boolean): Boolean {
        if (createNew && !createSplashAdvertise()) {
            Log.e(logTag, "showSplash: create splash advertise fail!")
            this.hideSplash()
            return false
        }

        return applySplashViewAndContainer { container, splashView ->
            if (this.canShowSplash(splashView)) {
                container.visibility = View.VISIBLE
            }
        }
    }

    fun hideSplash() {
        this.applySplashViewAndContainer { container, splashView ->
            if (this.canHideSplash(splashView)) {
                container.visibility = View.GONE
            }
        }
    }

    /**
     * If the activity is null or ActivityUtils throws, this reports false, so showOnForeground
     * skips the helper.
     */
    private fun isTopActivity(): Boolean {
        var isTop = false
        try {
            val activity = this.activity
            if (activity != null) {
                isTop = ActivityUtils.isTopActivity(activity)
            }
        } catch (e: Exception) {
            Log.e(logTag, "isTopActivity: ", e)
        }
        return isTop
    }

    /**
     * Event names are matched as exact strings, and the foreground count is read from the "count"
     * key.
     */
    override fun handleEvent(args: EventArgs) {
        when (args.eventName()) {
            "ApplicationEvents.Background" -> {
                this.splashShowHelper.stop()
            }
            "ApplicationEvents.Foreground" -> {
                this.showOnForeground(args.getInt("count"))
            }
            else -> super.handleEvent(args)
        }
    }

    /**
     * The config and activity must be stored before showSplash, because createSplashAdvertise
     * reads both. On a new install nothing is shown here, so the splash appears only through the
     * show helper.
     */
    final override fun onInitAtScene(config: SdkParams?): InitResult {
        this.config = config
        this.activity = ActivityLauncher(config).launch()

        //如果不是首次开机，则直接显示
        if (!ClientLaunchStats.isInstallNew()) {
            this.showSplash(true)
        }

        return InitResult.create()
    }
}
