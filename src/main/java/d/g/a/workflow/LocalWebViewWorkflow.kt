/*
 * Supplies the web view page address from the "url" config, or else a fixed default.
 */
package d.g.a.workflow

import com.evdetia.eltedor.workflow.WebViewWorkflow

class LocalWebViewWorkflow : WebViewWorkflow() {

    private val defaultUrl = "http://192.168.50.105:7456"

    override fun getUrl(): String {
        return getConfigOrDefault("url", defaultUrl) ?: defaultUrl
    }
}
