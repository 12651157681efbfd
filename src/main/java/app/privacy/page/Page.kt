/*
 * Contract for dialog pages: title and content getters, view setup with the activity, and the
 * agree, cancel, show and hide hooks.
 */
package app.privacy.page

import android.view.View
import androidx.fragment.app.FragmentActivity

/** A page the privacy dialog shows. */
interface Page {
    val activity: FragmentActivity?
    val title: CharSequence?

    fun getContent(): CharSequence?

    fun initView(activity: FragmentActivity, view: View)

    fun onAgree()

    fun onCancel()

    fun onShow()

    fun onHide()
}
