/*
 * Lists the supported devices and, when one is picked, marks it active in the repository and
 * signals the choice through deviceSelected.
 */
package com.synonor.mytanita.viewModels

import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.StaticDevice
import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.util.SingleEventLiveData

class SelectDeviceViewModel(
    private val deviceRepository: DeviceRepository
) : BaseViewModel() {

    val deviceSelected = SingleEventLiveData<Boolean>()
    val devices = StaticDevice.getSupportedDevicesAsList()

    fun markDeviceAsActive(id: Int, name: String) {
        suspendedCall {
            // If this call throws, the next line is skipped and no selection is signalled.
            deviceRepository.checkAndSetDeviceAsActive(id, name, 0L, "")
            deviceSelected.setValue(true)
        }
    }
}
