package app.bridge.advertise

import android.app.Activity
import android.util.Log
import app.bridge.context.BridgeResult
import app.bridge.context.MessageEncoder
import app.bridge.context.RequestClient
import app.bridge.advertise.config.AdvertiseConfig
import app.util.thread.UiThreadWork
import app.util.thread.UiThreadWorkHost
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * base advertise processor
 */
abstract class BaseAdvertise : AdvertiseProcessor
{
    private var initialized = false

    companion object
    {
        const val TAG = "BaseAdvertise"
    }

    /**
     * owner context
     */
    lateinit var context : RequestClient
        private set

    /**
     * connect configuration
     */
    lateinit var config : AdvertiseConfig
        private set

    /**
     * get activity

     * @return return activity instance or null
     */
    val activity : Activity?
        get() = getBridgeValue("CommonBridgeConfig.Activity") as Activity?

    /**
     * get advertise last prepare configuration result. see prepare() method.

     * @return return configuration result.
     */
    val isInitialized: Boolean
        get() = this.initialized

    override fun prepare(context: RequestClient, config: AdvertiseConfig) : Boolean
    {
        // Both fields must be set before the activity check, because the activity getter reads
        // from config and would throw on an unset lateinit.
        this.context = context
        this.config = config

        // only initialize when an activity is available
        if(null != this.activity)
        {
            // The flag is only written when an activity exists. A false return for a missing
            // activity leaves the value from any earlier prepare as it was.
            // Configuring makes views, so it runs on the main thread, the caller waiting for it.
            this.initialized = runBlocking(Dispatchers.Main.immediate) { this@BaseAdvertise.onConfigure(config) }
            return this.initialized
        }

        return false
    }

    override fun execute(action : String, parameters : JSONObject?, listener : AdvertiseListener?) : Boolean
    {
        try
        {
            // With no listener there is nobody to report to, so this returns false without calling
            // onAdvertiseError.
            if(null == listener)
            {
                Log.w(TAG, "handlePostAction: listener is NULL")
                return false
            }

            if(!this.initialized)
            {
                Log.w(TAG, "handlePostAction: advertise not initialized! action=>["+action+"]")
                // The result here is whether the failure callback ran, not whether the action
                // succeeded.
                return this.onAdvertiseError(listener, "advertise not initialized")
            }

            val bridgeAction = AdvertiseAction(this, action, parameters, listener)
            return this.onAdvertiseAction(bridgeAction)
        }
        catch(e1 : Exception)
        {
            Log.e(TAG, "handleAdvertiseAction: handle advertise action error! action=>"+action+", error=>"+ e1.message, e1)
            return this.onAdvertiseError(listener, "exception on action=>["+action+"], message=>["+ e1.message+"]")
        }
    }

    // This is final so that subclasses answer direct requests through onUnhandledAction, always
    // behind the initialized check and the exception guard.
    final override fun process(action : String, parameters : JSONObject?): BridgeResult
    {
        try
        {
            if(!this.initialized)
            {
                return BridgeResult.failure("advertise not initialized")
            }

            return onUnhandledAction(action, parameters)
        }
        catch(e1 : Exception)
        {
            Log.e(TAG, "handleSendAction: action=>["+action+"]", e1)
            // A null exception message becomes an empty string.
            return BridgeResult.error(if(e1.message == null) "" else e1.message!!)
        }
    }

    open fun onUnhandledAction(action: String, parameters: JSONObject?): BridgeResult
    {
        return BridgeResult.failure(MessageEncoder.encode("no action response handler!").toString())
    }

    /**
     * handle bridge action

     * @param bridgeAction bridge action
     * @return return false means not handle
     */
    open fun onAdvertiseAction(bridgeAction: AdvertiseAction) = false

    /**
     * on configure advertise by config.

     * @param config advertise configuration
     * @return configuration result
     */
    open fun onConfigure(config: AdvertiseConfig): Boolean { return true }

    /**
     * response advertise action error

     * @param listener advertise listener
     * @param error error object
     * @return success means true
     */
    open fun onAdvertiseError(listener: AdvertiseListener?, error: Any?): Boolean
    {
        // A null listener counts as success, so this returns true.
        if(null != listener)
        {
            try
            {
                listener.failure(error)
            }
            catch(e1: Exception)
            {
                Log.e(TAG, "onAdvertiseError: error=>["+error +"]", e1)
                return false
            }
        }

        return true
    }

    /**
     * response advertise action success

     * @param listener advertise listener
     * @param data return data
     * @return success means true
     */
    open fun onAdvertiseSuccess(listener: AdvertiseListener?, data: Any? = null): Boolean
    {
        if(null != listener)
        {
            try
            {
                listener.success(data)
            }
            catch(e1: Exception)
            {
                Log.e(TAG, "onAdvertiseSuccess: data=>["+data+"]", e1)
                return false
            }
        }

        return true
    }

    /**
     * get param from context configure

     * @param name param name
     * @return return configured params
     */
    fun getBridgeValue(name: String) : Any?
    {
        // This needs config to be set, so calling it, or the activity getter, before prepare
        // throws.
        return this.config.getValue(name)
    }

    /**
     * create error message from text

     * @param message return error text
     * @return return error json object
     */
    protected fun createError(message: String): BridgeResult
    {
        return BridgeResult.failure(MessageEncoder.encode(message).toString())
    }

    protected fun success(data: Any?): BridgeResult
    {
        // Null data is replaced by true, so a success result always carries a value.
        return BridgeResult.success(data ?: true)
    }

    protected fun runOnUiThread(runnable: Runnable)
    {
        // Without a configured host the runnable is dropped silently.
        val host = this.getBridgeValue("CommonBridgeConfig.UiThreadWorkHost") as UiThreadWorkHost?
        host?.postUiThreadWork(UiThreadWork
        {
            // Exceptions are logged and not rethrown, so a failing task does not propagate on the
            // UI thread.
            try
            {
                runnable.run()
            }
            catch(e: Exception)
            {
                Log.e(TAG, "runOnUiThread: ", e)
            }
        })
    }
}
