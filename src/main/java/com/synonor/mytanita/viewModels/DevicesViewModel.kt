/*
 * Exposes the last active device and the paired devices from DeviceRepository for observation, and
 * deletes a device on request. A failed delete is logged and reported as an Error UI event with a
 * resolved message id.
 */
package com.synonor.mytanita.viewModels

import androidx.lifecycle.MutableLiveData

import com.synonor.mytanita.common.Error
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.model.persistance.DeviceDB
import com.synonor.mytanita.repository.DeviceRepository
import com.synonor.mytanita.util.ErrorHandler
import com.synonor.mytanita.util.SingleEventLiveData

import timber.log.Timber

class DevicesViewModel(
    private val deviceRepository: DeviceRepository
) : BaseViewModel() {

    val activeDevice = deviceRepository.getLastActiveDevice()
    val devices = deviceRepository.pairedDevices
    val deviceDeleted = SingleEventLiveData<Boolean>()
    val isNoDeviceMessageHidden = MutableLiveData<Boolean>()
    val isDeviceListHidden = MutableLiveData<Boolean>()

    fun deleteDevice(device: DeviceDB) {
        suspendedCall {
            try {
                deviceRepository.deleteDevice(device)
                // Set only after deleteDevice returns without throwing, so this event never fires
                // for a failed delete.
                deviceDeleted.value = true
            } catch (e: Exception) {
                Timber.d(e)
                uiEventLiveData.value = Error(
                    ErrorHandler.resolveExceptionMessageId(e, res.context)
                )
            }
        }
    }
}
