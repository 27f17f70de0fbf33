/*
 * A dialog fragment that shows only a spinning ProgressBar on a transparent window, and that the
 * user cannot close.
 */
package com.synonor.mytanita.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * Blocking progress indicator shown by the base screens while a view model call is loading; it
 * cannot be cancelled by the user, only dismissed by the screen.
 */
class LoadingDialog : DialogFragment() {

    init {
        // Set in init, so it holds from creation. It blocks dismissal with the back button, and
        // setCanceledOnTouchOutside below blocks taps outside.
        isCancelable = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            // The transparent window background leaves only the spinner visible, with no dialog
            // frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(false)
        }
    }
}
