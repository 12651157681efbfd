/*
 * Handles the "createAdvertise" action by looking up a factory registered under the request's
 * name, and passes every other action to the parent context. Creation needs a non-empty name, a
 * processor that is an AdvertiseProcessorFactory, a target type, and a "config" JSON object in the
 * request parameters. Each missing piece returns a failure result, and any thrown exception
 * becomes an error result. prepare is final, so the parent's prepare always runs first, then
 * setupAdvertise, then afterSetup, whose default calls finishPrepare.
 */
package app.bridge.advertise

import android.util.Log
import com.alibaba.fastjson.JSONObject
import app.bridge.context.BridgeResult
import app.advertise.event.ActionParams
import app.report.inspect.BridgeRequest as RequestMessage

abstract class AdvertiseCreatorBase : AdvertiseContext()
{
    companion object
    {
        const val createAdvertise = "createAdvertise"
    }

    abstract fun setupAdvertise()
    open fun afterSetup()
    {
        finishPrepare()
    }

    private fun createAdvertise(advertiseName: String, request: RequestMessage): BridgeResult
    {
        try
        {
            if(advertiseName.isEmpty())
            {
                return BridgeResult.failure("invalid params. no type! request=>["+ request +"]")
            }

            // check type registered
            val processor = findProcessor(advertiseName)
            // The is-check also rejects a null from findProcessor, and it smart-casts processor so
            // that createProcessor can be called below.
            if(processor !is AdvertiseProcessorFactory)
            {
                return BridgeResult.failure("cannot create new advertise of type=>["+advertiseName+"]")
            }

            // get params
            val jsonParam = ActionParams()
            jsonParam.setParameters(request.parameters)

            val jsonConfig: JSONObject?
            val advType = jsonParam.getTargetType()
            if(advType.isEmpty())
            {
                return BridgeResult.failure("["+advertiseName+"] target type NOT specified! params=>["+ request.parameters +"]")
            }

            jsonConfig = jsonParam.getJsonObject("config")
            if(jsonConfig == null)
            {
                return BridgeResult.failure("type config NOT specified! params=>["+ request.parameters +"]")
            }

            // create new advertise of type
            val newAdvertise = processor.createProcessor(advType, jsonConfig)
            // Only a non-null result counts as success; the created object itself is not returned,
            // and the caller receives true.
            if(newAdvertise != null)
            {
                Log.i("BaseResponseClient", "onCreateAdvertise: create new advertise success! type=>["+ advertiseName +"]")
                return BridgeResult.success(true)
            }

            return BridgeResult.failure("create new advertise fail! type=>["+advertiseName + "], params=>["+ jsonParam +"]")
        }
        catch(e1: Exception)
        {
            Log.e("BaseResponseClient", "onCreateAdvertise: request=>["+ request +"]", e1)
            return  BridgeResult.error(e1.message?:"create advertise error. request=>["+request+"]")
        }
    }

    override fun invokeAdvertise(
        invokeName: String,
        invokeAction: String,
        request: RequestMessage
    ): BridgeResult
    {
        var result: BridgeResult
        when(invokeAction)
        {
            // The action name must equal the companion constant exactly; an action such as "show"
            // goes to super unchanged.
            createAdvertise -> result = createAdvertise(invokeName, request)
            else -> result = super.invokeAdvertise(invokeName, invokeAction, request)
        }
        return result
    }

    /**
     * prepare context, then set up advertises
     * @return success means true
     */
    final override fun prepare():Boolean
    {
        if (!super.prepare())
        {
            return false
        }

        // Reached only when super.prepare succeeded, so setupAdvertise, afterSetup and
        // finishPrepare never run on a context that failed to prepare.
        setupAdvertise()
        afterSetup()
        return true
    }

}
