/*
 * GET sends the url and headers only; POST makes HttpClient add the parameters as the body.
 */
package com.evdetia.eltedor.sdk.define.http

enum class HttpRequestMethods {
    GET,
    POST,
}
