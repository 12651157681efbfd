/*
 * Keeps one AdvertiseProcessor per ad type name and routes the page's requests to them.
 * initialize() attaches through the base client and builds the AdvertiseConfig. It then runs
 * prepare(), which calls addInteractiveAd where subclasses may register ads, and finally
 * finishPrepare(), which prepares every registered ad. handleRequest first offers the action to
 * the ad's execute with a listener. If the ad declines, buildResponse runs the action
 * synchronously through process and the result is dispatched at once.
 */
package app.bridge.advertise

import android.util.Log
import app.advertise.event.InvokeNameAction
import app.advertise.event.meta.AdvertiseInfo
import app.bridge.Bridge
import app.bridge.advertise.config.AdvertiseConfig
import app.bridge.config.BridgeConfig
import app.bridge.context.BridgeResult
import app.bridge.context.BaseResponseClient
import app.report.inspect.BridgeRequest as RequestMessage
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evdetia.eltedor.bridge.context.advertise.AdvertiseType

/**
 * The page's "Advertise" target: an invoke name "<AdType>.<action>" goes to the ad registered
 * under that type. A request the ad takes through a listener (postRequest) is answered when the
 * ad settles it; any other action is answered at once from the ad's result.
 */
open class AdvertiseContext : BaseResponseClient() {
    /**
     * Insertion-ordered, so ads are prepared in registration order; registering a type name again
     * replaces its processor.
     */
    private val processors = LinkedHashMap<String, AdvertiseProcessor>()
    private var prepared = false

    lateinit var advertiseConfig: AdvertiseConfig
        private set

    override fun attach(bridge: Bridge, config: BridgeConfig): Boolean = initialize(bridge, config)

    /**
     * Attaches to the bridge and prepares the context; the ads are set up on finishPrepare.
     */
    open fun initialize(bridge: Bridge, config: BridgeConfig): Boolean {
        if (!super.attach(bridge, config)) {
            return false
        }
        advertiseConfig = AdvertiseConfig(config)
        // advertiseConfig is already set here, so prepare() overrides may read it.
        if (!prepare()) {
            return false
        }
        // finishPrepare() sets prepared, so a prepare() override that already called it keeps the
        // ads from being prepared twice.
        if (!prepared) {
            finishPrepare()
        }
        return true
    }

    open fun prepare(): Boolean {
        addInteractiveAd()
        return true
    }

    fun finishPrepare() {
        prepared = true
        startInitAdvertise()
    }

    /** Prepares every registered ad with this context's config. */
    open fun startInitAdvertise() {
        processors.forEach { (name, processor) ->
            try {
                if (!processor.prepare(this, advertiseConfig)) {
                    Log.w(TAG, "startInitAdvertise: prepare advertise fail! type=>[$name]")
                }
            } catch (e: Exception) {
                Log.e(TAG, "startInitAdvertise: prepare advertise error! type=>[$name]", e)
            }
        }
    }

    /** The interactive slot; none by default. */
    open fun addInteractiveAd() {
    }

    fun registerAdvertise(type: AdvertiseType, processor: AdvertiseProcessor) {
        processors[type.name] = processor
    }

    open fun findProcessor(typeName: String): AdvertiseProcessor? = processors[typeName]

    open fun getContextInfo(): AdvertiseInfo? = null

    open fun invokeAdvertise(invokeName: String, invokeAction: String, request: RequestMessage): BridgeResult {
        val processor = findProcessor(invokeName)
            ?: return BridgeResult.failure("advertise [$invokeName] NOT exist!")
        return processor.process(invokeAction, parseParameters(request))
    }

    override fun handleRequest(request: RequestMessage): Boolean {
        // A name without the type.action shape is answered as invalid before any ad is looked up.
        val invoke = InvokeNameAction.parse(request.invokeName) ?: return dispatchInvalidInvoke(request)
        val processor = findProcessor(invoke.name)
        // When execute returns true, the ad has taken the request and will answer through the
        // listener, so nothing is sent here.
        if (processor != null && processor.execute(invoke.action, parseParameters(request), ResponseListener(request))) {
            return true
        }
        // Otherwise the name is parsed again and process runs; an unknown type ends here as the
        // "NOT exist!" failure.
        val result = buildResponse(request)
        return if (result.isSuccess) {
            dispatchSuccessResponse(request, encode(result.data))
        } else {
            dispatchErrorResponse(request, result.message)
        }
    }

    override fun buildResponse(request: RequestMessage): BridgeResult {
        val invoke = InvokeNameAction.parse(request.invokeName)
            ?: return BridgeResult.failure("Invalid Invoke Name ${request.invokeName}")
        return invokeAdvertise(invoke.name, invoke.action, request)
    }

    /** Answers the page's request when the ad settles the action. */
    private inner class ResponseListener(private val request: RequestMessage) : AdvertiseListener {
        override fun success(data: Any?) {
            dispatchSuccessResponse(request, encode(data))
        }

        override fun failure(error: Any?) {
            dispatchErrorResponse(request, encode(error))
        }
    }

    /**
     * Empty or malformed parameters both reach the ad as null instead of failing the request.
     */
    private fun parseParameters(request: RequestMessage): JSONObject? = try {
        if (request.parameters.isEmpty()) null else JSON.parseObject(request.parameters)
    } catch (e: Exception) {
        null
    }

    /**
     * Null becomes "", a string is sent as it is without quoting, and anything else becomes JSON;
     * for example, mapOf("a" to 1) gives {"a":1}.
     */
    private fun encode(data: Any?): String = when (data) {
        null -> ""
        is String -> data
        else -> JSON.toJSONString(data)
    }

    companion object {
        private const val TAG = "AdvertiseContext"
    }
}
