/*
 * A bottom sheet bound to the MainViewModel obtained through parentActivityViewModel, so the
 * profile list and profile switching are handled by the activity's view model rather than this
 * fragment. It closes in two ways: after the add button starts the add-profile screen, and when
 * the view model emits dismissSwitchDialog.
 */
package com.synonor.mytanita.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.SwitchProfileLayoutBinding
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.MainViewModel
import org.koin.android.ext.android.inject

/**
 * Bottom sheet listing the user's profiles (up to four); tapping one makes it the active profile,
 * and the add button opens the new-profile screen. It shares MainActivity's MainViewModel.
 */
class SwitchProfilesDialog : BottomSheetDialogFragment() {

    private val viewModel: MainViewModel by parentActivityViewModel()
    private val navigator: Navigator by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<SwitchProfileLayoutBinding>(
            inflater,
            R.layout.switch_profile_layout,
            container,
            false
        )
        // The binding follows the view's lifecycle, which can end before the fragment's own
        // lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.addNewProfileBtn).setOnClickListener {
            // When the fragment is no longer attached, activity is null and no screen opens, but
            // the sheet is still dismissed.
            activity?.let { navigator.startAddProfileActivity(it) }
            dismiss()
        }

        // The observer is tied to viewLifecycleOwner, so a recreated view does not leave an
        // earlier observer active.
        viewModel.dismissSwitchDialog.observe(viewLifecycleOwner) { dismiss() }
    }
}
