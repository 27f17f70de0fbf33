/*
 * Shows a bottom sheet for changing the password, inflated with data binding and bound to the
 * AccountViewModel that parentFragmentViewModel supplies. The cancel button dismisses the sheet.
 * Any emission of passwordChanged also dismisses it. Callers should open it through showDialog,
 * which uses the static canShow flag to refuse a second sheet until onDismiss clears the flag.
 */
package com.synonor.mytanita.ui.fragments.profile

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.parentFragmentViewModel
import com.synonor.mytanita.databinding.ChangePasswordDialogBinding
import com.synonor.mytanita.viewModels.AccountViewModel

class ChangePasswordDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: AccountViewModel by parentFragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the sheet's dialog adds the returned root itself.
        val binding = DataBindingUtil.inflate<ChangePasswordDialogBinding>(
            inflater, R.layout.change_password_dialog,
            container, false
        )
        // Uses the view lifecycle, not the fragment's, so LiveData bindings stop once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this.viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel only closes the sheet and makes no view model call.
        this.view!!.findViewById<AppCompatButton>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }

        // The Boolean is ignored, so both true and false close the sheet. As with any LiveData, a
        // value already held is delivered as soon as the view lifecycle becomes active.
        viewModel.passwordChanged.observe(viewLifecycleOwner, Observer<Boolean> {
            dismiss()
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // onDismiss runs for every way the sheet closes (cancel, passwordChanged, swipe or outside
        // tap), so the guard is always released.
        canShow = true
    }

    companion object {
        /**
         * Lives in the companion, so one flag is shared by every instance and is reset only
         * through onDismiss.
         */
        private var canShow = true
        fun showDialog(fragmentManager: FragmentManager) {
            // A second call while a sheet is open returns without showing anything.
            if (!canShow)
                return
            canShow = false
            ChangePasswordDialogFragment().show(fragmentManager, null)
        }
    }
}
