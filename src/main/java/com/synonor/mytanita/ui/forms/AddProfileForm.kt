/*
 * Adds a required name to the profile fields of ProfileForm. isFormValid checks the name first,
 * then the shared profile fields, then the height unit text.
 */
package com.synonor.mytanita.ui.forms

import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.repository.ResourceRepository

/**
 * The add-profile form: a name and the profile fields, bound in activity_add_profile.
 */
class AddProfileForm(res: ResourceRepository) : ProfileForm(res) {

    val name = MutableLiveData<String>()

    /** True when every field is given; otherwise reports the first missing one. */
    fun isFormValid(): Boolean {
        if (name.value.isNullOrBlank()) {
            delegateRequiredErrorMessage(R.string.register_name)
            return false
        }
        // The height unit text is set in ProfileForm's init. If it were blank, this check would
        // return false without posting any message.
        return checkProfileInputs() && !heightUnit.value.isNullOrBlank()
    }
}
