/*
 * Fetches measurement entries by id through EntryRepository inside suspendedCall and publishes
 * each to its own observable holder, one for body fat and one for muscle mass.
 */
package com.synonor.mytanita.viewModels

import androidx.lifecycle.MutableLiveData

import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb
import com.synonor.mytanita.repository.EntryRepository

class BodyBalanceViewModel(private val entryRepository: EntryRepository) : BaseViewModel() {
    /**
     * Both holders are typed nullable, so observers must handle a null entry.
     */
    val resultBodyFat = MutableLiveData<MeasurementEntryWithBodyPartsDb?>()
    val resultMuscleMass = MutableLiveData<MeasurementEntryWithBodyPartsDb?>()

    fun loadBodyFatEntry(entryId: Int) {
        suspendedCall {
            resultBodyFat.value = entryRepository.getEntry(entryId)
        }
    }

    fun loadMuscleMassEntry(entryId: Int) {
        suspendedCall {
            resultMuscleMass.value = entryRepository.getEntry(entryId)
        }
    }
}
