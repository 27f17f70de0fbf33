/*
 * Holds a target for one indicator, either as picked numeric value or as typed text. validateForm
 * accepts a positive picked value first and otherwise parses the typed text. clearTargetValue
 * resets both, so the next check falls back to the typed text.
 */
package com.synonor.mytanita.ui.forms

import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.common.enums.StaticIndicator
import com.synonor.mytanita.repository.ResourceRepository

/**
 * The new-target form of dialog_set_new_target: the target of [indicator], typed (bound two-way
 * in [newTarget]) or picked in the profile's weight unit ([newTargetOriginalUnitValue], in kg).
 */
class NewTargetForm(res: ResourceRepository) : BaseForm(res) {

    /**
     * Must be assigned before it is read; reading an unassigned lateinit property throws.
     */
    lateinit var indicator: StaticIndicator

    val newTarget = MutableLiveData<String>()

    /** The picked value in the indicator's stored unit, or -1 when the value is typed. */
    var newTargetOriginalUnitValue = -1f

    fun clearTargetValue() {
        newTarget.value = ""
        // Resets both sources, so a later validateForm rejects until a new value is picked or
        // typed.
        newTargetOriginalUnitValue = -1f
    }

    /** True for a picked value or a typed positive number; else reports the empty-target message. */
    fun validateForm(): Boolean {
        // A picked value takes precedence over any typed text.
        if (newTargetOriginalUnitValue > 0f) return true
        // A comma is accepted as the decimal sign: "72,5" parses as 72.5. "0", "-3" and "abc" are
        // rejected.
        val typed = newTarget.value?.trim()?.replace(',', '.')?.toFloatOrNull()
        if (typed == null || typed <= 0f) {
            setError(res.getString(R.string.error_message_empty_target_value))
            return false
        }
        return true
    }
}
