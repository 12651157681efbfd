/*
 * Adds the page's custom view to the activity's content root on the show event. It removes the
 * view on the hide event or a back press, keeping the view and its callback as the only state
 * between the two.
 */
package app.attachment

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import app.event.EventArgs

/**
 * Shows the page's full-screen custom view (such as a video) over the activity while the page
 * asks for it ("WebChromeClientEvents.ShowCustomView" / "HideCustomView").
 */
class CustomViewAttachment : Attachment() {
    private var customView: View? = null
    private var callback: WebChromeClient.CustomViewCallback? = null

    override fun handleEvent(args: EventArgs) {
        when (args.name) {
            "WebChromeClientEvents.ShowCustomView" -> show(args)
            "WebChromeClientEvents.HideCustomView" -> hide()
        }
    }

    private fun show(args: EventArgs) {
        val view = args.get("view") as? View ?: return
        // Clears any view already shown first, so only one custom view is on screen and the
        // previous callback hears that it was hidden.
        hide()
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        customView = view
        callback = args.get("callback") as? WebChromeClient.CustomViewCallback
    }

    private fun hide() {
        val view = customView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        customView = null
        // The page is told after the view is removed, and the callback is dropped so it fires only
        // once.
        callback?.onCustomViewHidden()
        callback = null
    }

    override fun onBackPressed(): Boolean {
        if (customView == null) return false
        hide()
        return true
    }
}
