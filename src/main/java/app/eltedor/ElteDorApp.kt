/*
 * Android application class that runs at process start. It registers activity tracking, the APK
 * monitor, app initialization and its own event handling, then starts background services. It then
 * builds an SDK center for the platform named in the manifest meta-data and reports whether that
 * worked. The platform factory is filled by subclasses through configure, and initializeSdk later
 * sets its platform type and takes the SDK center from it. createWorkflow turns the settings'
 * workflow type into a configured workflow.
 */
package app.eltedor

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import app.event.EventArgs
import app.event.EventBus
import app.event.EventHandler
import app.lifecycle.ActivityLifecycleTracker
import app.monitor.AppApkMonitor
import app.platform.PlatformBuilder
import app.platform.PlatformFactory
import app.platform.PlatformProvider
import app.report.ReportBuilder
import app.sdk.center.SdkCenter
import app.settings.SettingsProvider
import app.task.ClientLaunchStats
import app.task.TaskScheduler
import app.upgrade.AppInitializer
import d.g.a.workflow.AppSettings
import d.g.a.workflow.BaseWorkflow
import d.g.a.workflow.LocalWebViewWorkflow
import d.g.a.workflow.UpgradeWorkflow
import d.g.a.workflow.Workflow
import com.evdetia.eltedor.config.report.ReportEvents
import com.evdetia.eltedor.platform.PlatformType
import com.evdetia.eltedor.report.center.EventReportCenter
import com.evdetia.eltedor.sdk.InitializeScene
import com.evdetia.eltedor.workflow.WorkflowType
import kotlin.system.exitProcess

open class ElteDorApp : Application(), EventHandler {

    /**
     * Assigned only by initializeSdk once the factory returns a center, so reading it before that,
     * or after creation failed, throws UninitializedPropertyAccessException.
     */
    lateinit var sdkCenter: SdkCenter
        private set

    private val platformFactory = PlatformFactory()

    private val reportCenter = EventReportCenter()

    /**
     * Looked up again from the package manager on every access; null when the package lookup fails
     * or the manifest declares no meta-data.
     */
    val metaData: Bundle?
        get() {
            return try {
                val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                info.metaData
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

    val platformType: PlatformType
        get() {
            val metaName = metaData?.getString("platform") ?: PlatformType.Unknown.name
            // A missing "platform" entry falls back to Unknown, while a value matching no enum
            // name makes valueOf throw IllegalArgumentException, which initializeSdk catches and
            // turns into false.
            return PlatformType.valueOf(metaName)
        }

    open val platformFactoryProvider: PlatformProvider
        get() = platformFactory

    open val settings: AppSettings
        get() = SettingsProvider.instance.getSettings()

    override fun handleEvent(args: EventArgs) {
        // Any other event name is ignored.
        when (args.eventName) {
            "Common.Report" -> reportCenter.onEvent(args)
            "ApplicationEvents.ExitApp" -> exitApplication(args)
        }
    }

    private fun initializeSdk(): Boolean {
        try {
            val platformType = this.platformType
            platformFactory.setPlatformType(platformType)
            val sdkCenter = platformFactory.createSdkCenter()
            if (sdkCenter == null) {
                Log.e(TAG, "initializeSdk: no sdk center in current platform [${platformFactory.getPlatformType()}]")
                return false
            }
            this.sdkCenter = sdkCenter
            // Parameters are put in place before initialize is called; if getParams returns null
            // they are skipped and initialize still runs.
            sdkCenter.getParams()?.let { params ->
                params.setParam("Common.Application", this)
                params.setParam("Common.Context", applicationContext)
                params.setParam("Common.MetaData", metaData)
                params.setParam("Common.Platform", platformType)
            }
            if (!sdkCenter.initialize(InitializeScene.ApplicationRun)) {
                Log.e(TAG, "onCreate: sdk center initialize failed")
                return false
            }
            return true
        } catch (e: Exception) {
            Log.e(TAG, "initializeSdk: initialize sdk error! platform [${platformFactory.getPlatformType()}]", e)
            return false
        }
    }

    private fun exitApplication(args: EventArgs) {
        // The force flag is only logged; the process exits with status 0 either way.
        val force = args.getBoolean("force")
        Log.i(TAG, "onExitApplication: Exit Application Event received! " +
                "force=[$force] Exit Now!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!")
        exitProcess(0)
    }

    private fun reportLaunch(sdkInit: Boolean) {
        ReportBuilder.sendEvent(ReportEvents.ApplicationLaunch, hashMapOf("sdkInit" to sdkInit))
    }

    private fun startServices() {
        ClientLaunchStats.instance.start()
        TaskScheduler.instance.start()
    }

    /**
     * Returns null for types resolveWorkflow does not map; type and configs are applied only when
     * a workflow exists.
     */
    open fun createWorkflow(settings: AppSettings): Workflow? {
        val workflow = resolveWorkflow(settings.workflowType)
        workflow?.setWorkflowType(settings.workflowType)
        workflow?.putConfigs(settings.configs)
        return workflow
    }

    /**
     * Url maps to a local WebView workflow and Resource to an upgrade workflow; subclasses can
     * override this to handle more types.
     */
    open fun resolveWorkflow(type: WorkflowType): BaseWorkflow? {
        return if (type == WorkflowType.Url) {
            LocalWebViewWorkflow()
        } else if (type == WorkflowType.Resource) {
            UpgradeWorkflow()
        } else {
            null
        }
    }

    /**
     * Subclasses call this from their init block, so the factory's creators are in place before
     * onCreate reaches initializeSdk.
     */
    fun configure(builder: PlatformBuilder) {
        builder.build(platformFactory)
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so code run later in onCreate can reach the application through instance.
        instance = this
        // 初始化应用
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        AppApkMonitor.instance.start(this)
        AppInitializer.initialize(applicationContext)
        // From here on, report and exit events on the bus reach handleEvent.
        EventBus.instance.register(this)
        // 启动系统任务
        startServices()
        // 初始化SDK中心
        val sdkInit = initializeSdk()
        // 上报应用启动事件
        reportLaunch(sdkInit)
    }

    companion object {

        const val TAG = "ElteDorApp"

        /**
         * Assigned at the start of onCreate; reading it earlier throws.
         */
        lateinit var instance: ElteDorApp
    }
}
