/*
 * Shows the e-mail change form as a bottom sheet bound to the host fragment's AccountViewModel.
 * When the view model posts mailChanged, the sheet calls the host's onMailChanged and closes. The
 * companion's canShow flag allows one sheet at a time. showDialog clears it and onDismiss sets it
 * again, so the sheet is opened through showDialog.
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
import com.synonor.mytanita.databinding.ChangeMailDialogBinding
import com.synonor.mytanita.viewModels.AccountViewModel

/**
 * Bottom sheet for changing the e-mail address; it shares the AccountViewModel of the
 * AccountSettingsFragment that hosts it, and tells that fragment when the address changed.
 */
class ChangeMailDialogFragment : BottomSheetDialogFragment() {

    /**
     * parentFragmentViewModel takes the view model of the fragment hosting this sheet, so host and
     * sheet share one instance.
     */
    private val viewModel: AccountViewModel by parentFragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ChangeMailDialogBinding>(
            inflater, R.layout.change_mail_dialog,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this.viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel only dismisses the sheet, which in turn runs onDismiss and re-allows showing.
        requireView().findViewById<AppCompatButton>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }

        // Any value posted on mailChanged, true or false, leads to a dismiss. The host is notified
        // only when it is an AccountSettingsFragment.
        viewModel.mailChanged.observe(viewLifecycleOwner, Observer<Boolean> {
            (parentFragment as? AccountSettingsFragment)?.onMailChanged()
            dismiss()
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Showing is allowed again here, whichever way the sheet was closed.
        canShow = true
    }

    companion object {
        /**
         * One sheet at a time: a second call while one is pending or visible is ignored.
         */
        private var canShow = true
        fun showDialog(fragmentManager: FragmentManager) {
            if (!canShow)
                return
            // The flag is cleared before show(), whose transaction commits later, so a second
            // quick call is already refused. Being in the companion, the flag holds across all
            // instances.
            canShow = false
            ChangeMailDialogFragment().show(fragmentManager, null)
        }
    }
}
