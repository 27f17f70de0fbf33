/*
 * Shows a bottom sheet for account deletion, inflated with data binding and bound to the
 * AccountViewModel that parentFragmentViewModel supplies, so the layout's bindings act on that
 * view model directly. The fragment wires only the cancel button to dismiss. It has no show guard
 * and observes nothing, so it does not close itself after a deletion.
 */
package com.synonor.mytanita.ui.fragments.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.parentFragmentViewModel
import com.synonor.mytanita.databinding.DeleteAccountDialogBinding
import com.synonor.mytanita.viewModels.AccountViewModel

class DeleteAccountDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: AccountViewModel by parentFragmentViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<DeleteAccountDialogBinding>(
            inflater, R.layout.delete_account_dialog,
            container, false
        )
        // Binding follows the view lifecycle, so LiveData updates stop once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = this.viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<AppCompatButton>(R.id.cancelBtn).setOnClickListener {
            dismiss()
        }
    }
}
