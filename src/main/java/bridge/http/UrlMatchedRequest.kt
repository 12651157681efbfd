package bridge.http

import app.shell.core.bridge.context.http.model.HttpClientRequest

/** A request whose url matched an inspected pattern. */
class UrlMatchedRequest(val request: HttpClientRequest)
