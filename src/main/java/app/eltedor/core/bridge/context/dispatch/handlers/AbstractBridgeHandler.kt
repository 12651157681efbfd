/*
 * Base for Android-context commands: attach() stores the context that currentActivity() and
 * getParam() read through. Before attach, both give nothing: a null activity and "" for every
 * parameter.
 */
package app.eltedor.core.bridge.context.dispatch.handlers

import android.app.Activity
import android.os.Bundle
import app.android.context.AndroidContext

/**
 * One command of the page's Android context, reading the activity and settings through it.
 */
abstract class AbstractBridgeHandler : AndroidContext.ContextListener {
    private var context: AndroidContext? = null

    override fun attach(context: AndroidContext) {
        this.context = context
    }

    fun currentActivity(): Activity? = context?.currentActivity()

    /** A value of the application's meta-data, "" when absent. */
    fun getParam(name: String): String {
        // Also "" when the config's Metadata value is missing or is not a Bundle.
        val metaData = context?.getConfigValue("CommonBridgeConfig.Metadata") as? Bundle
        return metaData?.get(name)?.toString() ?: ""
    }
}
