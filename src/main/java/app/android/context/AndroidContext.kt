/*
 * Routes bridge requests on Android through two ordered listener lists before falling back to the
 * base handler. Listeners arrive three ways, all through appendListener: the subclass's
 * registerListeners, objects returned for the InitializeListeners event during initialize, and the
 * AppendSendListener event posted by postAppendListener and caught in handleEvent. sendRequest
 * tries preSendRequest, then send listeners newest first. processRequest tries preProcessRequest,
 * then post listeners oldest first. Post listeners report results back through the shared
 * responsible object.
 */
package app.android.context

import android.content.pm.PackageManager
import android.util.Log
import app.bridge.context.BridgeResult
import app.bridge.context.BaseBridgeHandler
import app.report.inspect.BridgeRequest
import app.event.EventArgs
import com.evdetia.eltedor.utils.EventUtils

/**
 * 适用于 Android 平台的 bridge 上下文.
 */
abstract class AndroidContext : BaseBridgeHandler() {
	companion object {
		private const val TAG = "AndroidContext"

		/**
		 * Adds nothing directly; the posted event reaches handleEvent of the receiving context,
		 * which hands the listener to appendListener.
		 */
		fun postAppendListener(newListener: ContextListener) {
			EventUtils.postEvent("AndroidContextEvents.AppendSendListener", mapOf("listener" to newListener))
		}
	}

	/**
	 * Kept in registration order; dispatchSendRequest walks it backwards.
	 */
	private val sendRequestListeners: MutableList<RequestListener> = mutableListOf()
	/**
	 * Kept in registration order; the first listener whose canHandle accepts a request wins.
	 */
	private val postRequestListeners: MutableList<PostRequestListener> = mutableListOf()

	private fun dispatchPostRequest(request: BridgeRequest): BridgeResult {
		// Only the first listener claiming the request runs, and its Boolean is wrapped with
		// BridgeResult.forward; later listeners are not asked.
		for (listener in postRequestListeners) {
			if (listener.canHandle(request)) {
				val result = listener.handleRequest(request)
				val response = BridgeResult.forward(result)
				return response
			}
		}
		return BridgeResult.failure("no listener can handle this request=>[${request.invokeName}]")
	}

	private fun dispatchSendRequest(request: BridgeRequest): BridgeResult {
		// 后添加的监听器优先处理
		for (listener in sendRequestListeners.reversed()) {
			val result = listener.handleRequest(request)
			// A failure result means the listener declined, so the next older one is tried. With A
			// then B registered, B runs first, and A runs only if B fails.
			if (BridgeResult.isFailure(result)) continue
			return result
		}
		return BridgeResult.failure("no listener to handle request => [$request]")
	}

	/**
	 * Each object returned for the InitializeListeners event that is a ContextListener is
	 * appended; anything else is logged and dropped.
	 */
	private fun notifyInitializeListeners() {
		EventUtils.requestEvent("AndroidContextEvents.InitializeListeners").results().forEach {
			if (it is ContextListener) appendListener(it) else {
				Log.w(TAG, "notifyToInitializeListeners: invalid listener instance! listener=>[$it]")
			}
		}
	}

	protected fun appendListener(listener: ContextListener?) {
		if (listener == null) {
			Log.w(TAG, "appendListener: invalid append listener request! listener=[$listener]")
			return
		}
		// attach runs before the type check, so a listener of neither subtype is attached but kept
		// in no list. One implementing both interfaces lands only in the send list.
		listener.attach(this)
		if (listener is RequestListener) sendRequestListeners.add(listener) else if (listener is PostRequestListener) {
			// Post listeners get the shared responder so they can finish a request later through
			// dispatchSuccessResponse or dispatchErrorResponse.
			listener.setResponsible(responsible)
			postRequestListeners.add(listener)
		}
	}

	private val responsible = object : RequestResponder {
		override fun responseError(request: BridgeRequest, response: String?): Boolean {
			return this@AndroidContext.dispatchErrorResponse(request, response)
		}

		override fun responseSuccess(request: BridgeRequest, response: String?): Boolean {
			return this@AndroidContext.dispatchSuccessResponse(request, response)
		}
	}

	/**
	 * 子类重写此方法，以在处理一个请求之前操作此请求.
	 * @return 默认返回未实现的失败结果，此时请求交由监听器或父类处理；否则以返回结果的数据作为处理结果.
	 */
	protected open fun preProcessRequest(request: BridgeRequest): BridgeResult = BridgeResult.failure("not implemented")

	/**
	 * 子类重写此方法，以在发送一个请求之前操作此请求.
	 * @return 默认返回未实现的失败结果，此时请求交由监听器或父类处理；否则直接返回此结果.
	 */
	protected open fun preSendRequest(request: BridgeRequest): BridgeResult = BridgeResult.failure("not implemented")

	/**
	 * @return true if request handled.
	 */
	override fun processRequest(request: BridgeRequest): Boolean {
		val result = preProcessRequest(request)
		// Any non-failure result from the hook ends processing, and its data is read as the
		// Boolean handled flag.
		if (!BridgeResult.isFailure(result)) return result.data as Boolean

		val response = dispatchPostRequest(request)
		if (!BridgeResult.isFailure(response)) return response.data as Boolean

		// Reached only when neither the hook nor a post listener produced a non-failure result.
		return super.processRequest(request)
	}

	override fun sendRequest(request: BridgeRequest): BridgeResult {
		val result = preSendRequest(request)
		if (!BridgeResult.isFailure(result)) return result

		val response = dispatchSendRequest(request)
		if (!BridgeResult.isFailure(response)) return response

		return super.sendRequest(request)
	}

	override fun handleEvent(args: EventArgs) {
		when(args.eventName()) {
			"AndroidContextEvents.AppendSendListener" -> appendListener(args.value("listener") as ContextListener?)
			else -> super.handleEvent(args)
		}
	}

	/**
	 * 子类重写此方法并注册监听器.
	 */
	protected abstract fun registerListeners()

	override fun initialize(): Boolean {
		// If base initialization fails, no listeners are registered or collected.
		if (!super.initialize()) return false
		registerListeners()
		// This runs after registerListeners, so listeners supplied by the event are newer. They
		// are tried before the subclass's own for send requests, but after them for post requests.
		notifyInitializeListeners()
		return true
	}

	interface ContextListener {
		/**
		 * 绑定到指定 bridge.
		 */
		fun attach(context: AndroidContext)
	}

	interface RequestListener : ContextListener {
		/**
		 * 处理一条请求，并返回请求对应的处理结果.
		 */
		@Throws(PackageManager.NameNotFoundException::class)
		fun handleRequest(request: BridgeRequest): BridgeResult
	}

	interface PostRequestListener : ContextListener {
		fun handleRequest(request: BridgeRequest): Boolean

		/**
		 * 指定是否可以处理一个请求.
		 * @param request 要处理的请求.
		 * @return 返回 true 表示可以处理指定请求.
		 */
		fun canHandle(request: BridgeRequest): Boolean

		fun setResponsible(responsible: RequestResponder)
	}

	interface RequestResponder {
		/**
		 * 主动结束某个请求.
		 * @param request 要结束的请求.
		 * @param response 请求的结果，若为 null，表示没有请求结果.
		 */
		fun responseSuccess(request: BridgeRequest, response: String? = null): Boolean
		fun responseError(request: BridgeRequest, response: String? = null): Boolean
	}
}
