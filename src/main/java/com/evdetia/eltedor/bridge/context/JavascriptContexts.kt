/*
 * One constant per bridge context, from HTTP and storage to ads and bindings.
 */
package com.evdetia.eltedor.bridge.context

/** The targets a page request can name. */
enum class JavascriptContexts {
    HttpClient,
    LocalStorage,
    Android,
    BridgeEvents,
    Report,
    UserInput,
    Activities,
    Advertise,
    Binding,
}
