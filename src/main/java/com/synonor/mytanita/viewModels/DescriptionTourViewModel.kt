/*
 * Holds the indicator list for the description tour, set once at construction so any observer gets
 * it on subscribing.
 */
package com.synonor.mytanita.viewModels

import androidx.lifecycle.MutableLiveData

import com.synonor.mytanita.common.base.BaseViewModel
import com.synonor.mytanita.common.enums.StaticIndicator

class DescriptionTourViewModel : BaseViewModel() {
    val descriptionTourList = MutableLiveData<List<StaticIndicator>>()

    init {
        descriptionTourList.value = StaticIndicator.getIndicatorsInDescriptionTour()
    }
}
