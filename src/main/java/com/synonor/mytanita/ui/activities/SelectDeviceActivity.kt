/*
 * Lets the user pick a scale model. The adapter lists viewModel.devices; a tap stores the device
 * in selectedDevice and asks the view model to mark it active. The view model's deviceSelected
 * event then finishes the screen. The device is kept in the activity because the event carries
 * none, and when the screen was opened for pairing the observer needs it to open
 * StartPairingActivity first.
 */
package com.synonor.mytanita.ui.activities

import androidx.databinding.DataBindingUtil
import com.synonor.mytanita.R
import com.synonor.mytanita.common.base.BaseActivity
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.databinding.ActivitySelectDeviceBinding
import com.synonor.mytanita.ui.adapters.SelectDeviceAdapter
import com.synonor.mytanita.util.Navigator
import com.synonor.mytanita.viewModels.SelectDeviceViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the supported scale models; the one picked becomes the active device. Opened to pair
 * (KEY_SET_PAIRED_DEVICE true), it goes on to the pairing instructions.
 */
class SelectDeviceActivity : BaseActivity<SelectDeviceViewModel>() {

    override val viewModel: SelectDeviceViewModel by viewModel()
    private val navigator: Navigator by inject()

    /**
     * Set by the list's click listener before markDeviceAsActive runs, so the deviceSelected
     * observer can read it. It stays null until the first tap.
     */
    private var selectedDevice: StaticDevice? = null

    companion object {
        const val KEY_SET_PAIRED_DEVICE = "key_set_paired_device"
    }

    override fun renderContent() {
        val binding = DataBindingUtil.setContentView<ActivitySelectDeviceBinding>(this, R.layout.activity_select_device)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.selectDeviceRecyclerView.adapter = SelectDeviceAdapter().apply {
            setListener { device, _ ->
                selectedDevice = device
                // The device name passed along is the localized string of its name resource, not
                // the resource id.
                viewModel.markDeviceAsActive(device.id, getString(device.deviceNameRes))
            }
            // The list is submitted once, when the content is rendered.
            submitList(viewModel.devices)
        }
    }

    override fun observe() {
        super.observe()
        viewModel.deviceSelected.observe(this) {
            val device = selectedDevice
            // Pairing continues only when the extra is true (it defaults to false) and a device
            // was tapped. In every case the screen then finishes.
            if (intent.getBooleanExtra(KEY_SET_PAIRED_DEVICE, false) && device != null) {
                navigator.startStartPairingActivity(this, device)
            }
            finish()
        }
    }
}
