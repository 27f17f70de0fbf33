/*
 * Loads a single measurement entry, with its body-part data, by id and publishes it through
 * result.
 */
package com.synonor.mytanita.viewModels

import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.model.domain.MeasurementEntryWithBodyPartsDb
import com.synonor.mytanita.repository.EntryRepository

class SegmentViewModel(private val entryRepository: EntryRepository) : BaseViewModel() {

    val result = MutableLiveData<MeasurementEntryWithBodyPartsDb>()

    /**
     * Each call replaces result with the repository's entry for entryId once the load finishes.
     */
    fun loadEntry(entryId: Int) {
        suspendedCall {
            result.value = entryRepository.getEntry(entryId)
        }
    }
}
