/*
 * Builds a new report event from an incoming one. Subclasses supply the name through resolveName,
 * and the arguments go through a translator. The shared predefined default translator is used
 * until setTranslator is called.
 */
package app.event.report

import app.event.report.translator.EventArgTranslator
import app.event.report.translator.PassThroughEventArgTranslator
import app.report.ReportBuilder
import com.evdetia.eltedor.report.ReportEvent

abstract class BaseEventReporter : EventReporter {
    companion object {
        /**
         * 预定义的默认翻译器 纯透传
         * */
        private val DefaultEventArgTranslator: EventArgTranslator = PassThroughEventArgTranslator()
    }

    /**
     * 事件参数转换器
     * */
    private var eventArgTranslator: EventArgTranslator? = null

    /**
     * 获取真正使用的事件参数转换器
     * */
    private fun resolveTranslator(): EventArgTranslator {
        // The elvis fallback lets every reporter work without a translator being set, and all such
        // reporters share one default instance.
        return eventArgTranslator ?: DefaultEventArgTranslator
    }

    /**
     * 对事件名进行解析
     * 可以自行实现事件名解析规则
     * */
    protected abstract fun resolveName(reportEvent: ReportEvent): String

    /**
     * 更新事件参数转换器
     * */
    fun setTranslator(translator: EventArgTranslator) {
        this@BaseEventReporter.eventArgTranslator = translator
    }

    override fun report(reportEvent: ReportEvent): ReportEvent {
        // The name is resolved from the untranslated event before its arguments are translated.
        return ReportBuilder.buildEvent(
            resolveName(reportEvent),
            resolveTranslator().translate(reportEvent.eventArgs)
        )
    }
}
