/*
 * getContent chains three steps: it reads the asset, translates it, then hands the text to the
 * subclass's renderHtml for styled output.
 */
package app.privacy.page

import android.text.SpannableStringBuilder

/** A template page whose translated asset is HTML, rendered to styled text. */
abstract class HtmlRenderer : TemplatePage() {
    abstract fun renderHtml(inputContent: String): SpannableStringBuilder

    override fun getContent(): CharSequence? = renderHtml(translate(readContent()))
}
