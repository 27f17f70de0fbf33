/*
 * Shows a bottom sheet that asks the user to confirm deleting one device, with the deletion itself
 * done by the DevicesViewModel obtained through parentActivityViewModel. The layout is bound to
 * that view model, and the close, skip and delete buttons all route to this fragment's onClick.
 * Close and skip dismiss at once; delete only calls deleteDevice, and the sheet closes when
 * deviceDeleted later emits.
 */
package com.synonor.mytanita.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.DialogDeleteDeviceBinding
import com.synonor.mytanita.model.persistance.DeviceDB
import com.synonor.mytanita.viewModels.DevicesViewModel

class DeleteDeviceBottomSheetDialog : BottomSheetDialogFragment(), View.OnClickListener {

    // region - - - - - - Properties - - - - - -

    private val viewModel: DevicesViewModel by parentActivityViewModel()

    /**
     * Must be assigned before the delete button is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: DeviceDB
    // endregion - - - - - - Properties - - - - - -

    // region - - - - - - Life Cycle - - - - - -

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = DataBindingUtil.inflate<DialogDeleteDeviceBinding>(
            inflater,
            R.layout.dialog_delete_device,
            container,
            false
        )

        // Lets layout bindings observe LiveData only while this fragment's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatImageView>(R.id.closeBtn).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.skipDeleteBtn).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.deleteDeviceBtn).setOnClickListener(this)

        // Any emission of deviceDeleted, whatever its value, dismisses the sheet.
        viewModel.deviceDeleted.observe( this ) { _ ->

            dismiss()
        }
    }
    // endregion - - - - - - Life Cycle - - - - - -

    // region - - - - - - Implemented Methods - - - - - -

    override fun onClick(v: View?) {

        // A null view, closeBtn or skipDeleteBtn all fall to the else branch and dismiss.
        when (v?.id) {

            R.id.deleteDeviceBtn -> viewModel.deleteDevice(device)
            else -> dismiss()
        }
    }
    // endregion - - - - - - Implemented Methods - - - - - -
}
