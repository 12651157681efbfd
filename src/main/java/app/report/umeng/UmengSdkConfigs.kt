/*
 * The context is checked once at construction, while the meta-data values are read on each access,
 * so a missing Bundle gives the defaults instead of failing.
 */
package app.report.umeng

import android.content.Context
import android.os.Bundle
import app.sdk.center.params.SdkParams
import com.evdetia.eltedor.exception.InvalidConfigException

/**
 * UMeng's settings: the context from the SDK centre's params, the rest from the application's
 * meta-data.
 */
class UmengSdkConfigs(params: SdkParams?) {
    /**
     * Construction fails with InvalidConfigException when params is null or its context entry is
     * missing or not a Context.
     */
    val context: Context = params?.getParam("Common.Context") as? Context
        ?: throw InvalidConfigException("no context in sdk params")

    private val metaData = params?.getParam("Common.MetaData") as? Bundle

    val isLogEnabled: Boolean
        get() = metaData?.getBoolean("UMENG_LOG_ENABLED", false) ?: false

    val isAutoPageCollection: Boolean
        get() = metaData?.getBoolean("UMENG_AUTO_PAGE", true) ?: true

    /**
     * Any value type is turned into text through toString, so a numeric channel 3 gives "3".
     */
    val channel: String
        get() = metaData?.get("UMENG_CHANNEL")?.toString() ?: ""

    @Throws(InvalidConfigException::class)
    fun getAppId(): String {
        val appKey = metaData?.get("UMENG_APPKEY")?.toString()
        if (appKey.isNullOrEmpty()) {
            throw InvalidConfigException("UMENG_APPKEY is empty")
        }
        return appKey
    }

    fun isReportEnabled(defaultValue: Boolean): Boolean =
        metaData?.getBoolean("UMENG_REPORT_ENABLED", defaultValue) ?: defaultValue
}
