/*
 * Builds the translator set that maps internal report events to outgoing event names. Two
 * translators are passed to TranslatorBuilder. The first is a MappingTranslator tagged "an" that
 * covers launch, package, activity, workflow, login, splash, reward, MREC and interstitial ad,
 * SDK, account and cash-out events. The second is an EventConfigTranslator that covers only the
 * next-day and seven-day activation events. The built result is held in the single translators
 * property.
 */
package app.event.config

import app.report.translate.EventConfigTranslator
import app.report.translate.MappingTranslator
import app.report.translate.TranslatorBuilder
import com.evdetia.eltedor.config.report.ReportEvents

/**
 * As a Kotlin object, the translators are built on first access to EventTranslators and then
 * shared by every caller.
 */
object EventTranslators {

    /**
     * Each map pairs a ReportEvents constant with its outgoing name, for example SplashClick with
     * "splash_click". mapOf keeps the listed order, while the hashMapOf used for the activation
     * events promises no order. No key repeats within a map; mapOf would keep only the last value
     * for a repeated key, so a duplicate entry would silently replace an earlier one. Names are
     * lowercase with underscores, and "7_days_activate" begins with a digit. An event missing from
     * both maps has no entry in either translator.
     */
    val translators = TranslatorBuilder().build(
        listOf(
            MappingTranslator("an").convert(
                mapOf(
                    ReportEvents.ApplicationLaunch to "app_launch",

                    ReportEvents.BuiltinPackageExtractSuccess to "h5_init_success",
                    ReportEvents.BuiltinPackageExtractFailed to "h5_init_fail",

                    ReportEvents.PackageUpgradeSuccess to "h5_up_success",
                    ReportEvents.PackageUpgradeFailed to "h5_up_fail",

                    ReportEvents.ActivityExecuteMain to "ac_main",
                    ReportEvents.ActivityInitSdkCenter to "ac_init_sdk",
                    ReportEvents.ActivityWorkflowException to "ac_wf_start",
                    ReportEvents.ActivityNoWorkflow to "ac_no_wf",
                    ReportEvents.ActivityPageLoadFinish to "ac_page_loaded",

                    ReportEvents.WorkflowStart to "wf_start",
                    ReportEvents.WorkflowInitWebViewSetting to "wf_wv_setting_init",
                    ReportEvents.WorkflowInitWebChromeClient to "wf_wcc_init",
                    ReportEvents.WorkflowInitWebViewClient to "wf_wvc_init",
                    ReportEvents.WorkflowInitScriptInterface to "wf_si_init",
                    ReportEvents.WorkflowInitWebViewJavascriptMonitor to "wf_wv_jm_init",
                    ReportEvents.WorkflowFinish to "wf_finish",

                    ReportEvents.LoginFinish to "login_finish",
                    ReportEvents.LoginSuccess to "login_success",

                    ReportEvents.SplashRequest to "splash_request",
                    ReportEvents.SplashLoaded to "splash_loaded",
                    ReportEvents.SplashDisplay to "splash_display",
                    ReportEvents.SplashClick to "splash_click",
                    ReportEvents.SplashClose to "splash_close",
                    ReportEvents.SplashComplete to "splash_complete",
                    ReportEvents.SplashError to "splash_error",

                    ReportEvents.RewardVideoRequest to "reward_request",
                    ReportEvents.RewardVideoLoaded to "reward_loaded",
                    ReportEvents.RewardVideoDisplay to "reward_display",
                    ReportEvents.RewardVideoClick to "reward_click",
                    ReportEvents.RewardVideoReward to "reward_reward",
                    ReportEvents.RewardVideoComplete to "reward_complete",
                    ReportEvents.RewardVideoError to "reward_error",

                    ReportEvents.MRecAdRequest to "mrec_request",
                    ReportEvents.MRecAdLoaded to "mrec_loaded",
                    ReportEvents.MRecAdDisplay to "mrec_display",
                    ReportEvents.MRecAdClick to "mrec_click",
                    ReportEvents.MRecAdComplete to "mrec_complete",
                    ReportEvents.MRecAdError to "mrec_error",

                    ReportEvents.InterstitialAdRequest to "interstitial_request",
                    ReportEvents.InterstitialAdDisplay to "interstitial_display",
                    ReportEvents.InterstitialAdClick to "interstitial_click",
                    ReportEvents.InterstitialAdComplete to "interstitial_complete",

                    ReportEvents.UMengSdkInitialized to "umeng_init",

                    ReportEvents.AccountBindSuccess to "acc_bind_success",
                    ReportEvents.AccountBindFail to "acc_bind_fail",
                    ReportEvents.CashOutSuccess to "cashout_success"
                )
            ),
            EventConfigTranslator().convert(
                hashMapOf(
                    ReportEvents.NextDayActivate to "next_day_activate",
                    ReportEvents.WeeklyActivate to "7_days_activate"
                )
            )
        )
    )

}
