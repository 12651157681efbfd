/*
 * Turns HTML content into styled text and makes chosen links clickable. addLink registers a
 * handler for an exact href, and renderHtml lays a click span over each matching link; the click
 * hands this page to that handler.
 */
package app.privacy.page

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.page.privacy.PageHandler

open class HtmlLinkPage : HtmlRenderer() {

    /**
     * Keyed by the exact href text; adding the same key again replaces the earlier handler.
     */
    private val spanObjects = LinkedHashMap<String, PageHandler>()

    override fun renderHtml(inputContent: String): SpannableStringBuilder {
        val from: Spanned = Html.fromHtml(inputContent)
        val builder = SpannableStringBuilder(from)
        // Uses the URLSpans that Html.fromHtml made. An href such as "#privacy" must equal a
        // registered key exactly, or the link keeps only its URLSpan.
        val spans =
            builder.getSpans(0, from.length, URLSpan::class.java)
        for (span in spans) {
            val spanObject = spanObjects[span.url]
            if (spanObject != null) {
                // The new span reuses the link's start, end and flags, and the URLSpan stays in
                // place beside it.
                builder.setSpan(
                    LinkSpan(spanObject, builder, span, this, from),
                    builder.getSpanStart(span),
                    builder.getSpanEnd(span),
                    builder.getSpanFlags(span)
                )
            }
        }
        return builder
    }

    fun addLink(url: String, spanObject: PageHandler) {
        spanObjects[url] = spanObject
    }

    private class LinkSpan(
        val spanObject: PageHandler,
        val builder: SpannableStringBuilder,
        val span: URLSpan,
        val page: HtmlLinkPage,
        val spanned: Spanned
    ) : ClickableSpan() {
        override fun onClick(view: View) {
            spanObject.onEnter(page)
        }
    }

}
