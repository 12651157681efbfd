/*
 * A mutable holder filled field by field; HttpClientRequest is an alias for the same class, so the
 * two names are interchangeable.
 */
package app.shell.core.bridge.context.http.model

/**
 * An HTTP request from the page: the url, its headers and, for POST, the body text.
 */
class HttpRequestObject {
    var url: String = ""
    var headers: Map<String, String>? = null
    var parameters: String = ""

    override fun toString() = "HttpRequestObject(url=$url, headers=$headers, parameters=$parameters)"
}

typealias HttpClientRequest = HttpRequestObject
