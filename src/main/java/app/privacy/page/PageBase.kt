/*
 * Base page that keeps the activity given to initView and reads through it: the title from
 * titleRes, where 0 means no title, and the text of the asset at contentPath, decoded as UTF-8.
 * Until initView runs, the title is null. The agree, show and hide hooks do nothing here.
 */
package app.privacy.page

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

/**
 * A page whose title is a string resource and whose content is an asset file. Shown when its view
 * is set up; hidden when it is declined.
 */
abstract class PageBase : Page {
    @StringRes
    private var titleRes: Int = 0

    var contentPath: String = ""

    override var activity: FragmentActivity? = null
        protected set

    override val title: CharSequence?
        get() = if (titleRes != 0) activity?.getString(titleRes) else null

    fun setTitleRes(@StringRes resId: Int) {
        titleRes = resId
    }

    /** The asset's text, "" without an activity. */
    protected fun readContent(): String =
        activity?.assets?.open(contentPath)?.use { it.readBytes().toString(Charsets.UTF_8) } ?: ""

    override fun getContent(): CharSequence? = readContent()

    override fun initView(activity: FragmentActivity, view: View) {
        this.activity = activity
        onShow()
    }

    override fun onAgree() {}

    override fun onCancel() {
        onHide()
    }

    override fun onShow() {}

    override fun onHide() {}
}
