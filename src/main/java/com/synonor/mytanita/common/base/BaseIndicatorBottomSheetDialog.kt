/*
 * Bottom sheet fragment whose peek height is applied when the dialog is shown, through a hook
 * subclasses may override. By default a display 2400 px tall gives 1200, and odd heights round
 * down.
 */
package com.synonor.mytanita.common.base

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet of the indicator explanations: it opens showing [resolvePeekHeight] pixels.
 */
abstract class BaseIndicatorBottomSheetDialog : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // The sheet's container is looked up on show, once the dialog's content exists. If it
            // is absent, the default peek height stays.
            setOnShowListener {
                findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
                    BottomSheetBehavior.from(it).peekHeight = resolvePeekHeight()
                }
            }
        }
    }

    /** Half of the screen height. */
    open fun resolvePeekHeight() = resources.displayMetrics.heightPixels / 2
}
