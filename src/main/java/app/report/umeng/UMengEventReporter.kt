/*
 * Forwards report events to UMeng analytics through MobclickAgent. Construction builds a
 * ConfigTranslator seeded with EventTranslators, hands it to the EventReporter base and registers
 * with EventBus. Later AddTranslatorConfig bus events append filters to that same translator.
 */
package app.report.umeng

import android.content.Context
import android.util.Log
import com.evdetia.eltedor.report.ReportEvent
import com.umeng.analytics.MobclickAgent
import app.event.config.EventTranslators
import app.event.EventArgs
import app.event.EventBus
import app.event.EventHandler
import app.report.EventReporter
import app.report.filter.ConfigTranslator
import app.report.filter.ReportFilter

class UMengEventReporter(private val appContext: Context) : EventReporter(), EventHandler {
    companion object {
        private const val TAG = "UMengEventReporter"
    }
    
    /**
     * The same instance is given to the base class and extended later, so appended filters affect
     * subsequent reports.
     */
    private val translator = ConfigTranslator(true).also {
        it.addTranslators(EventTranslators.translators)
    }

    init {
        setTranslator(translator)
        EventBus.register(this)
    }

    // Handle Event Begin
    private fun addTranslatorConfig(args: EventArgs) {
        // A missing value, or one that is not a List, is logged and ignored.
        val translatorConfig = args["TranslatorConfig"] as? List<ReportFilter>
        if (null == translatorConfig) {
            Log.e(TAG, "onAppendTranslatorConfig: invalid translator configs! args=>[$args]")
            return
        }

        translator.addTranslators(translatorConfig)
    }
    // Handle Event End

    private fun translateEventArgs(src: HashMap<String, Any?>): Map<String, Any> {
        val dst: MutableMap<String, Any> = mutableMapOf()
        for ((key, value) in src) {
            val tempVal: Any = try {
                // Booleans become 1 or 0, Int, Long and String pass through, and anything else,
                // including null, becomes its toString (for example null gives "null"). On an
                // exception, the raw value is kept, or an empty string for null.
                when (value) {
                    is Boolean -> {
                        if (value) 1 else 0
                    }
                    is Int, is Long, is String -> {
                        value
                    }
                    else -> {
                        value.toString()
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "translateEventArgs: ", e)
                // try raw value
                value ?: ""
            }
            dst[key] = tempVal
        }
        return dst
    }

    override fun doReportEvent(event: ReportEvent) {
        try {
            val args = event.args
            // Null or empty args use the name-only onEvent call; any exception while reporting is
            // logged and never rethrown.
            if (null == args || args.isEmpty()) {
                Log.d(TAG, "doReportEvent: [" + event.name + "]")
                MobclickAgent.onEvent(appContext, event.name)
                return
            }

            args.let {
                val translateEventArgs = translateEventArgs(it)
                Log.d(TAG, "doReportEvent: [" + event.name + " : " + translateEventArgs + "]")
                MobclickAgent.onEventObject(appContext, event.name, translateEventArgs)
            }
        } catch (e: Exception) {
            Log.e(TAG, "reportEvent: report event => [$event]", e)
        }
    }

    override fun handleEvent(args: EventArgs) {
        // Only the AddTranslatorConfig event name is acted on; other bus events are ignored.
        when (args.name) {
            "UMengEventReporterEvents.AddTranslatorConfig" -> {
                addTranslatorConfig(args)
            }
        }
    }

}
