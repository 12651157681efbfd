/*
 * Connects the UMeng analytics SDK to the app's SDK module system. onInitAtScene builds
 * UmengSdkConfigs from the scene params and initializes UMConfigure, then registers a UMeng event
 * reporter, calls the onSdkConfigsReady hook and sends an initialized report event. handleEvent
 * sends activity resume and pause events to MobclickAgent only when automatic page collection is
 * off, and turns login-finish events into UMeng custom events. The context and isAutoMode fields
 * are written during init and read by the event handlers. Events that arrive before init therefore
 * see a null context and the default auto mode.
 */
package app.report.umeng

import android.app.Activity
import android.content.Context
import android.util.Log
import app.event.EventArgs
import app.game.account.protocol.login.LoginInfo
import app.report.ReportBuilder
import app.sdk.scene.InitResult
import app.sdk.scene.SdkModule
import app.sdk.center.params.SdkParams
import com.evdetia.eltedor.config.report.ReportEvents
import com.evdetia.eltedor.exception.InvalidConfigException
import com.evdetia.eltedor.report.center.EventReportCenter
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.statistics.common.DeviceConfig

/**
 * UMeng SDK环境适配器
 */
open class UmengSdkAdapter : SdkModule("UMeng") {

    companion object {
        private const val TAG = "UMengSdk"

        /**
         * 描述设备
         */
        fun describeDevice(context: Context?): String {
            // Returns an empty string for a null context and "Unknown" if a DeviceConfig lookup
            // throws, so describing the device never breaks the init log line.
            return try {
                if (context != null) {
                    "[ID=${DeviceConfig.getDeviceIdForGeneral(context)}], MAC=[${DeviceConfig.getMac(context)}]"
                } else ""
            } catch (e: Exception) {
                Log.e(TAG, "getTestDeviceInfo: ", e)
                "Unknown"
            }
        }
    }

    /** APP运行上下文 */
    private var context: Context? = null

    /** 是否使用自动模式(统计页面生命周期) */
    private var isAutoMode: Boolean = true

    /**
     * Registers a UMengEventReporter with EventReportCenter unless reporting is disabled in the
     * configs. The reporter is given the application context rather than the configs' context.
     */
    @Throws(InvalidConfigException::class)
    private fun initReportCenter(sdkConfigs: UmengSdkConfigs) {
        // 上报监听
        if (!sdkConfigs.isReportEnabled(true)) {
            Log.w(TAG, "initReportCenter: umeng report is disabled!")
            return
        }
        if (sdkConfigs.isReportEnabled(true)) {
            val appContext = sdkConfigs.context.applicationContext
            EventReportCenter.addReporter(UMengEventReporter(appContext))
        }
    }

    private fun onActivityPaused(event: EventArgs) {
        // In auto mode UMeng tracks pages itself, so onPause is called by hand only in manual
        // mode; the event must carry an Activity under "activity" or the cast throws.
        if (!this.isAutoMode) {
            val activity = event.get("activity") as Activity
            MobclickAgent.onPause(activity)
        }
    }

    private fun onActivityResumed(event: EventArgs) {
        // Manual-mode counterpart of onActivityPaused, with the same Activity requirement.
        if (!this.isAutoMode) {
            val activity = event.get("activity") as Activity
            MobclickAgent.onResume(activity)
        }
    }

    private fun onEvent(eventName: String, eventArgs: HashMap<String, String>) {
        try {
            // Before onInitAtScene stores a context, the event is silently dropped; SDK exceptions
            // are logged with the name and args instead of propagating.
            context?.also { ctx ->
                MobclickAgent.onEvent(ctx, eventName, eventArgs)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onEvent: " +
                    "name=>[${eventName}], " +
                    "args=>[${eventArgs}]", e)
        }
    }

    private fun onLoginFinish(args: EventArgs) {
        val loginArgs = LoginInfo(args)
        val mapArgs = HashMap<String, String>().apply {
            put("usid", loginArgs.usid)
            put("ssid", loginArgs.ssid)
        }
        // A registering login sends __register first and then __login, both with the same
        // usid/ssid map; an ordinary login sends only __login.
        if (loginArgs.isRegister) {
            onEvent("__register", mapArgs)
        }
        onEvent("__login", mapArgs)
    }

    private fun reportSdkInitialized() {
        ReportBuilder.sendEvent(ReportEvents.UMengSdkInitialized)
    }

    override fun handleEvent(args: EventArgs) {
        when (args.name) {
            "Activity.Resumed" -> {
                onActivityResumed(args)
            }
            "Activity.Paused" -> {
                onActivityPaused(args)
            }
            "Login.Finish" -> {
                onLoginFinish(args)
            }
            else -> {
                // Any event name other than the three above goes to the base module's handling.
                super.handleEvent(args)
            }
        }
    }

    /**
     * Empty hook for subclasses, called after UMeng is initialized and the reporter is registered,
     * but before the initialized report event is sent.
     */
    open fun onSdkConfigsReady(sdkConfigs: UmengSdkConfigs) {
    }

    override fun onInitAtScene(configs: SdkParams?): InitResult? {
        try {
            val sdkConfigs = UmengSdkConfigs(configs)
            this.context = sdkConfigs.context
            Log.d(TAG, "onInitAtScene: start to init umeng sdk " +
                    "deviceInfo=>[${describeDevice(sdkConfigs.context)}]")
            UMConfigure.setLogEnabled(sdkConfigs.isLogEnabled)
            // getAppId is passed as the app key argument, and getAppKey, which returns the
            // channel, is passed as the channel argument; no push secret is given.
            UMConfigure.init(sdkConfigs.context,
                sdkConfigs.getAppId(),
                getAppKey(sdkConfigs),
                UMConfigure.DEVICE_TYPE_PHONE,
                null
            )
            // Stores the mode for the activity handlers; only auto mode sets a page collection
            // mode here.
            isAutoMode = sdkConfigs.isAutoPageCollection
            if (isAutoMode) {
                MobclickAgent.setPageCollectionMode(
                    MobclickAgent.PageMode.AUTO)
            }
            // Checks isInit after init and returns a failure before the reporter is registered or
            // the initialized event is sent.
            if (!UMConfigure.isInit) {
                Log.w(TAG, "onInitialize: UMeng Sdk Initialize FAILED!")
                return InitResult.fail("UMConfigure init error!")
            }
            initReportCenter(sdkConfigs)
            onSdkConfigsReady(sdkConfigs)
            reportSdkInitialized()
        } catch (e: Exception) {
            Log.e(TAG, "initializeUMengSdk: UMeng Sdk initialize error!", e)
            // Any exception, including InvalidConfigException from config reads, becomes a failed
            // result; a null message falls back to "init exception".
            return InitResult.fail(e, e.message ?: "init exception")
        }
        return InitResult.success()
    }

    /**
     * 获取umeng初始化使用的渠道
     */
    @Throws(InvalidConfigException::class)
    open fun getAppKey(sdkConfigs: UmengSdkConfigs): String {
        return sdkConfigs.channel
    }
}
