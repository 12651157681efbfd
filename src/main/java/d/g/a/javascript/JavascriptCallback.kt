/*
 * Declares a hook that receives a JavaScript string to evaluate.
 */
package d.g.a.javascript

interface JavascriptCallback {
    fun evaluateJavascript(javascriptContext: String)
}
