/*
 * Reads Xiaobu's settings from the SDK params. The meta-data bundle is looked up once, at
 * construction. Key and secret are read from it on every access and are empty when missing.
 */
package sdk.xiaobu

import android.app.Activity
import android.os.Bundle
import app.sdk.center.params.ActivityLauncher
import app.sdk.center.params.SdkParams

/**
 * Xiaobu's key and secret from the application's meta-data, and the main activity.
 */
class XiaobuSdkConfigs(private val params: SdkParams?) {
    private val metaData = params?.getParam("Common.MetaData") as? Bundle

    val appKey: String
        get() = metaData?.get("XIAOBU_APPKEY")?.toString() ?: ""

    val appSecret: String
        get() = metaData?.get("XIAOBU_APPSECRET")?.toString() ?: ""

    val activity: Activity?
        get() = ActivityLauncher(params).launch()
}
