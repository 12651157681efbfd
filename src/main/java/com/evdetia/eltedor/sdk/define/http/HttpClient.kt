/*
 * Answers the bus request with a true or false reply that says only whether the call was queued.
 * The HTTP result arrives later through the optional Listener, on OkHttp's background thread. Each
 * request is built from the HttpRequestObject's url and headers, plus a body for POST, and runs on
 * one shared OkHttpClient.
 */
package com.evdetia.eltedor.sdk.define.http

import android.util.Log
import app.bridge.mediatype.MediaTypeResolver
import app.event.EventArgs
import app.sdk.scene.SdkModule
import app.shell.core.bridge.context.http.model.HttpRequestObject
import bridge.http.UrlInspector
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.IOException

/**
 * The SDK that makes the HTTP requests sent on the bus as "HttpClientEvents.SendRequest"
 * {request, method, listener}; the listener gets the body of a 2xx answer, or the error.
 */
class HttpClient : SdkModule("HttpClient") {
    interface Listener {
        fun onResult(isOk: Boolean, ret: String?)
    }

    /**
     * Shared by all requests, so OkHttp pools connections and threads across them.
     */
    private val client = OkHttpClient()

    override fun handleEvent(args: EventArgs) {
        when (args.name) {
            "HttpClientEvents.SendRequest" -> args.reply().set(sendRequest(args))
            else -> super.handleEvent(args)
        }
    }

    private fun sendRequest(args: EventArgs): Boolean {
        // A missing or wrongly typed request or method gives a false reply and sends nothing. A
        // missing listener still sends the request but drops the result.
        val request = args.get("request") as? HttpRequestObject ?: return false
        val method = args.get("method") as? HttpRequestMethods ?: return false
        val listener = args.get("listener") as? Listener
        val httpRequest = try {
            // OkHttp throws IllegalArgumentException here for a url it can't parse, and that
            // becomes a false reply.
            Request.Builder().url(request.url).apply {
                request.headers?.forEach { (name, value) -> addHeader(name, value) }
                // Only POST gets a body: the parameters string, with a media type resolved from
                // it. GET sends no body.
                if (method == HttpRequestMethods.POST) {
                    post(RequestBody.create(MediaTypeResolver().resolve(request.parameters), request.parameters))
                }
            }.build()
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "sendRequest: invalid request=>[$request]", e)
            return false
        }
        client.newCall(httpRequest).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                listener?.onResult(false, e.message)
            }

            override fun onResponse(call: Call, response: Response) {
                // string() reads the body fully and closes it; no body becomes "".
                val body = response.body()?.string() ?: ""
                UrlInspector.logFailedResponse(request, response, body)
                // A non-2xx answer still passes its body, with isOk false, since isSuccessful
                // means 200 to 299.
                listener?.onResult(response.isSuccessful, body)
            }
        })
        return true
    }

    companion object {
        private const val TAG = "HttpClient"
    }
}
