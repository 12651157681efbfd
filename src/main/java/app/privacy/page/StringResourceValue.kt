/*
 * Resolves the value anew at each valueFor call, so the resource is read from the page's current
 * activity; with no activity the value is an empty string.
 */
package app.privacy.page

import androidx.annotation.StringRes

/** A template value read from a string resource of the page's activity. */
class StringResourceValue(@StringRes private val resId: Int) : TemplatePage.VarValueProvider {
    override fun valueFor(page: TemplatePage): String = page.activity?.getString(resId) ?: ""
}
