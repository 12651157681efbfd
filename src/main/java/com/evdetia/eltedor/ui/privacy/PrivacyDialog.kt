/*
 * Shows a privacy page in a dialog that only its buttons can close. showPrivacy stores the Page
 * and shows the fragment. onCreateDialog then inflates the layout and lets the page set it up. The
 * chosen style decides which button bar is wired to the page callbacks. The title and spannable
 * content come from the page. onActivityCreated later sizes and dims the window of the created
 * dialog.
 */
package com.evdetia.eltedor.ui.privacy

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.privacy.page.Page
import com.evdetia.eltedor.R

class PrivacyDialog(private val style: PrivacyDialogStyle = PrivacyDialogStyle.Confirm) : DialogFragment() {
    /**
     * Set only by showPrivacy. Every use is a safe call, so when it is null the page hooks are
     * skipped and the title is set to an empty string.
     */
    private var page: Page? = null
    companion object {
        const val TAG = "PrivacyDialog"
    }

    /**
     * If the page throws while filling the view, the exception is logged and the partly set-up
     * view is still returned, so the dialog still appears.
     */
    private fun getDialogView(): View {
        val inflater = requireActivity().layoutInflater
        val dialogView = inflater.inflate(R.layout.privacy_dialog, null)
        try {
            page?.initView(requireActivity(), dialogView)

            // Each style hides the other style's button bar, leaving one bar visible. Every button
            // dismisses the dialog first and then calls the page.
            when( style ) {
                PrivacyDialogStyle.AgreeCancel -> {
                    dialogView.findViewById<View>(R.id.bottomConfirmed)?.visibility = View.GONE
                    dialogView.findViewById<TextView>(R.id.tvCancel)?.setOnClickListener {
                        dismiss()
                        page?.onCancel()
                    }
                    dialogView.findViewById<TextView>(R.id.tvAgree)?.setOnClickListener {
                        dismiss()
                        page?.onAgree()
                    }
                }
                PrivacyDialogStyle.Confirm -> {
                    dialogView.findViewById<View>(R.id.bottomAgreeCancel)?.visibility = View.GONE
                    dialogView.findViewById<TextView>(R.id.tvConfirmed)?.setOnClickListener {
                        dismiss()
                        page?.onAgree()
                    }
                }
            }
            val titleTextView = dialogView.findViewById<TextView>(R.id.titleTextView)
            titleTextView?.text = page?.title ?: ""
            val contentTextView = dialogView.findViewById<TextView>(R.id.contentTextView)
            // The SPANNABLE buffer together with LinkMovementMethod lets link spans in the page
            // content respond to taps.
            contentTextView?.setText(page?.getContent(), TextView.BufferType.SPANNABLE)
            contentTextView?.movementMethod = LinkMovementMethod.getInstance()
        } catch(e: Exception) {
            Log.e(TAG, "initializeDialog: page=>[${page}]", e)
        }
        return dialogView
    }

    /**
     * This needs the dialog to exist already, so it runs after onCreateDialog. Assigning flags
     * replaces any existing window flags with just the dim flag, and dimAmount 0.5 darkens the
     * content behind halfway.
     */
    private fun setDialogWindowAttributes() {
        val window = dialog?.window
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                dimAmount = 0.5f
            }
            setAttributes(attributes)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogWindowAttributes()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("activity cannot be null!")
        // Back press and outside touches do not close it; only the buttons do. The fragment
        // applies its own flag to the dialog it shows, so both are set.
        isCancelable = false
        return AlertDialog.Builder(activity).apply {
            setCancelable(false)
            setView(getDialogView())
        }.create() ?: throw IllegalStateException("activity cannot be null!")
    }

    /**
     * The page must be set before show, because onCreateDialog reads it when the fragment builds
     * its dialog.
     */
    fun showPrivacy( page: Page, manager: FragmentManager ) {
        this.page = page
        show( manager, TAG )
    }
}
