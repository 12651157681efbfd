/*
 * Builds the base table of page targets, each bound to a handler created for this router instance,
 * so two routers never share a handler. The targets covered are HTTP, local storage, Android,
 * bridge events, report, user input and binding.
 */
package app.bridge.contexts

import com.evdetia.eltedor.bridge.context.JavascriptContexts
import app.bridge.context.ContextRouter
import app.android.context.AndroidContextImpl
import app.bridge.localstorage.DefaultLocalStorageHandler
import app.report.context.ReportContextHandler
import bridge.http.HttpBridgeHandler
import app.bridge.events.BridgeEventsContext
import app.bridge.userinput.UserInputContext
import bridge.binding.BindingBridgeHandler

/**
 * Registers seven handlers when constructed. Subclasses may add more, but their init blocks run only
 * after all of these are registered.
 */
open class DefaultContextRouter : ContextRouter() {
    init {
        registerContext(JavascriptContexts.HttpClient, HttpBridgeHandler())

        registerContext(JavascriptContexts.LocalStorage, DefaultLocalStorageHandler())

        registerContext(JavascriptContexts.Android, AndroidContextImpl())

        registerContext(JavascriptContexts.BridgeEvents, BridgeEventsContext())

        registerContext(JavascriptContexts.Report, ReportContextHandler())

        // UserInputContext answers every invoke as invalid, so this target only reserves the name.
        registerContext(JavascriptContexts.UserInput, UserInputContext())
        registerContext(JavascriptContexts.Binding, BindingBridgeHandler())
    }
}
