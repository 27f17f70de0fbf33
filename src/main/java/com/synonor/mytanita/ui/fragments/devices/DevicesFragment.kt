/*
 * Lists the paired scales bound from DevicesViewModel and switches between the list and a
 * no-device message. A delete tap in the adapter opens DeleteDeviceBottomSheetDialog with that
 * device set on it. The sheet then works on the same view model.
 */
package com.synonor.mytanita.ui.fragments.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Nullable
import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseFragment
import com.synonor.mytanita.common.extensions.parentActivityViewModel
import com.synonor.mytanita.databinding.FragmentDevicesBinding
import com.synonor.mytanita.ui.adapters.DevicesAdapter
import com.synonor.mytanita.ui.dialogs.DeleteDeviceBottomSheetDialog
import com.synonor.mytanita.viewModels.DevicesViewModel

/**
 * The paired scales; a row's delete button opens the unpair sheet, which shares this activity's
 * DevicesViewModel.
 */
class DevicesFragment : BaseFragment<DevicesViewModel>() {

    override val viewModel: DevicesViewModel by parentActivityViewModel()

    @Nullable
    override fun onCreateView(
        inflater: LayoutInflater, @Nullable container: ViewGroup?,
        @Nullable savedInstanceState: Bundle?
    ): View {
        val binding: FragmentDevicesBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_devices, container, false)
        // The listener's second argument is ignored and only the tapped device is handed to the
        // sheet. childFragmentManager makes the sheet a child of this fragment.
        binding.devicesRecyclerView.adapter = DevicesAdapter().apply {
            setListener { device, _ ->
                DeleteDeviceBottomSheetDialog().apply { this.device = device }
                    .show(childFragmentManager, null)
            }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun observe() {
        super.observe()
        // The two flags are always opposite. An empty list hides the list and shows the message,
        // and any device does the reverse.
        viewModel.devices.observe(viewLifecycleOwner) { devices ->
            viewModel.isDeviceListHidden.value = devices.isEmpty()
            viewModel.isNoDeviceMessageHidden.value = devices.isNotEmpty()
        }
    }
}
