/*
 * Holds one one-shot LiveData of validation messages that every form writes through setError.
 * delegateRequiredErrorMessage and delegateFormatErrorMessage first resolve a field label and
 * insert it into a shared message template. Screens observe validationError, or a form's alias of
 * it, to show the text.
 */
package com.synonor.mytanita.ui.forms

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import com.synonor.mytanita.R
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.util.SingleEventLiveData

/**
 * Validation messages shared by the forms: the same texts as AccountViewModel gives for a missing
 * or badly formed field, e.g. "<label>" with validation_required.
 */
abstract class BaseForm(protected val res: ResourceRepository) {

    /**
     * Private, so values can be posted only through setError in this class or its subclasses.
     */
    private val validationErrorLiveData = SingleEventLiveData<String>()

    /** The message of the last failed validation, once per failure. */
    val validationError: LiveData<String>
        get() = validationErrorLiveData

    fun delegateRequiredErrorMessage(@StringRes label: Int) {
        // The label is resolved to text first, then passed as the format argument of
        // validation_required.
        setError(res.getString(R.string.validation_required, res.getString(label)))
    }

    fun delegateFormatErrorMessage(@StringRes label: Int) {
        setError(res.getString(R.string.validation_wrong_format, res.getString(label)))
    }

    protected fun setError(message: String) {
        // LiveData.setValue must be called on the main thread, so every validate method is called
        // from there.
        validationErrorLiveData.value = message
    }
}
