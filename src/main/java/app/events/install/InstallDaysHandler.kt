/*
 * Schedules activation reports when the InstallDays module initializes. An InstallDaysTracker
 * built from the configs supplies the report days to a ReportScheduler, whose listener sends the
 * next-day and weekly activation events.
 */
package app.events.install

import app.report.ReportBuilder
import app.report.schedule.ReportScheduler
import app.sdk.center.params.SdkParams
import app.sdk.scene.InitResult
import app.sdk.scene.SdkModule
import com.evdetia.eltedor.config.report.ReportEvents

class InstallDaysHandler : SdkModule("InstallDays") {

    /**
     * Returns success whenever scheduleReports finishes without throwing; a null configs is passed
     * on unchanged.
     */
    override fun initialize(configs: SdkParams?): InitResult {
        scheduleReports(configs)
        return InitResult.success()
    }

    private fun scheduleReports(configs: SdkParams?) {
        val tracker = InstallDaysTracker(configs)
        val scheduler = ReportScheduler(tracker.getReportDays())
        scheduler.schedule(InstallDaysReportListener())
    }

    private class InstallDaysReportListener : ReportScheduler.Listener {
        override fun reportNextDayActivate() {
            ReportBuilder.sendEvent(ReportEvents.NextDayActivate)
        }

        override fun reportWeeklyActivate() {
            ReportBuilder.sendEvent(ReportEvents.WeeklyActivate)
        }
    }
}
