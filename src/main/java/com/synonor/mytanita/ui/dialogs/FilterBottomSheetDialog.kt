/*
 * Shows a bottom sheet of trend filters that is bound to, and edits, the TrendsFullScreenViewModel
 * obtained through parentActivityViewModel. Callers should create it with newInstance, which puts
 * a full-body-only flag in the arguments; getBodyPartOptions reads that flag back when the body
 * part picker opens. On show, the sheet is forced open and set to dismiss itself once dragged down
 * to its collapsed position. Taps on four containers open DialogHelper pickers whose callbacks
 * store the choice in the view model and then rerun its filtering or difference calculation, while
 * a tap on the outer container closes the sheet.
 */
package com.synonor.mytanita.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.DialogFilterBinding
import com.synonor.mytanita.util.DialogHelper
import com.synonor.mytanita.viewModels.TrendsFullScreenViewModel

class FilterBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {

    private val viewModel: TrendsFullScreenViewModel by parentActivityViewModel()

    companion object {
        // Argument key; getBodyPartOptions treats a missing value as false.
        const val EXTRA_SHOW_ONLY_FULL_BODY = "show_only_full_body"
        // インスタンス生成時にフラグを受け取る
        fun newInstance(showOnlyFullBody: Boolean): FilterBottomSheetDialog {
            return FilterBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SHOW_ONLY_FULL_BODY, showOnlyFullBody)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built, so it is set here rather than in
        // onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<DialogFilterBinding>(inflater, R.layout.dialog_filter, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, observable values in the layout would not update after the
        // pickers change them.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ダイアログ表示時にボトムシートを展開
        dialog?.setOnShowListener { dialog ->
            setupBottomSheet(dialog)
        }

        // リスナー登録
        requireView().findViewById<ConstraintLayout>(R.id.indicatorContainer)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.timeLineContainer)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.segmentalPartContainer)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.calculateDifferenceContainer)
            .setOnClickListener(this)
        // Every container shares this listener, so onClick tells them apart by id, and a new
        // container needs a matching branch there.
        requireView().findViewById<FrameLayout>(R.id.outerContainer)
            .setOnClickListener(this)
    }

    // ボトムシートの設定：
    private fun setupBottomSheet(dialog: DialogInterface) {
        // Throws if the design_bottom_sheet frame is missing.
        val bottomSheet =
            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

        val behavior = BottomSheetBehavior.from(bottomSheet).apply {
            // Opening expanded skips the peek height, and isHideable is needed for the
            // STATE_HIDDEN set in onSlide.
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = true
        }


        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // An offset of 0 is the collapsed position (-1 is hidden, 1 expanded), so a drag
                // down from expanded to collapsed hides and dismisses the sheet instead of leaving
                // it half open.
                if (slideOffset == 0f) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    dismiss()
                }
            }
        })
    }

    override fun onClick(view: View?) {
        val ctx = requireContext()

        when (view?.id) {
            R.id.indicatorContainer -> {
                // The indicator is stored before filterTrends runs so the new filter uses it.
                DialogHelper.showIndicatorPicker(ctx, viewModel.limitedAge) { indicator ->
                    viewModel.selectedIndicator = indicator
                    viewModel.filterTrends()
                }
            }
            R.id.timeLineContainer -> {
                DialogHelper.showPeriodPicker(ctx) { sortType ->
                    viewModel.timeLineFilter.value = sortType.label
                    viewModel.sortType = sortType
                    viewModel.filterTrends()
                }
            }
            R.id.segmentalPartContainer -> {
                val options = getBodyPartOptions()
                DialogHelper.showBodyPartPicker(ctx, options) { part ->
                    viewModel.selectedBodyPart = part
                    viewModel.filterTrends()
                }
            }
            R.id.calculateDifferenceContainer -> {
                DialogHelper.showCalculationDifferencePicker(ctx) { type ->
                    viewModel.calculateDifferenceFilter.value = type.label
                    // Only the label is stored here, and this picker reruns
                    // getFirstLastAndCurrentValue instead of filterTrends.
                    viewModel.getFirstLastAndCurrentValue()
                }
            }
            // 背景(outerContainer)がタップされたら閉じる
            R.id.outerContainer -> {
                dismiss()
            }
        }
    }

    fun getBodyPartOptions(): Array<String> {
        val showOnlyFullBody =
            arguments?.getBoolean(EXTRA_SHOW_ONLY_FULL_BODY, false) ?: false

        // With no arguments or no flag this is false, giving the full ValuePickerBodyPart array,
        // and true gives a one-element array with only body_part_full.
        return if (showOnlyFullBody) {
            // 全身グラフ用: 「全身」のみ表示
            arrayOf(resources.getString(R.string.body_part_full))
        } else {
            // 部位グラフ用
            resources.getStringArray(R.array.ValuePickerBodyPart)
        }
    }

}
