/*
 * Validates the feedback fields in a fixed order and, when all pass, builds the request with a
 * device-and-version string. Each failure is posted twice: as the plain message through BaseForm
 * and as a FeedbackValidationError carrying the field. Screens can therefore show the text and
 * also mark the matching input.
 */
package com.synonor.mytanita.ui.forms

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.synonor.mytanita.BuildConfig
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.isValidEmail
import com.synonor.mytanita.model.domain.FeedbackField
import com.synonor.mytanita.model.domain.FeedbackValidationError
import com.synonor.mytanita.model.requestModels.FeedbackRequest
import com.synonor.mytanita.repository.ResourceRepository
import com.synonor.mytanita.util.SingleEventLiveData

/**
 * The feedback form, bound two-way in activity_feedback: scale, priority, e-mail, optional phone
 * and message. Each failed check names its field, so the screen marks that input.
 */
class FeedbackForm(res: ResourceRepository) : BaseForm(res) {

    val device = MutableLiveData<String>()
    val priority = MutableLiveData<String>()
    val email = MutableLiveData<String>()
    val phone = MutableLiveData<String>()
    val message = MutableLiveData<String>()

    /**
     * One-shot event holding the failing field and its message, posted by fail together with the
     * plain message.
     */
    private val fieldError = SingleEventLiveData<FeedbackValidationError>()
    val feedbackValidationError: LiveData<FeedbackValidationError>
        get() = fieldError

    fun validateForm(): FeedbackRequest? {
        // The trimmed e-mail and phone are both what is checked and what is sent.
        val email = email.value.orEmpty().trim()
        val phone = phone.value.orEmpty().trim()
        // Only the first failing branch is reported. With both the scale and the e-mail empty,
        // only the DEVICE error is posted.
        when {
            device.value.isNullOrBlank() -> required(FeedbackField.DEVICE)
            priority.value.isNullOrBlank() -> fail(FeedbackField.PRIORITY, res.getString(R.string.feedback_choose_priority))
            email.isBlank() -> required(FeedbackField.EMAIL)
            !email.isValidEmail() -> fail(FeedbackField.EMAIL, res.getString(R.string.validation_wrong_format, res.getString(R.string.login_email)))
            // The phone is optional: an empty value skips this check, and any other value must
            // match PHONE. "(030) 1234-56" passes, while "12ab" fails.
            phone.isNotEmpty() && !PHONE.matches(phone) -> fail(FeedbackField.PHONE, res.getString(R.string.invalid_format))
            message.value.isNullOrBlank() -> required(FeedbackField.MESSAGE)
            else -> return FeedbackRequest(device.value!!, priority.value!!, email, phone, message.value!!.trim(), OS)
        }
        // Reached only after one of the failing branches has posted its error.
        return null
    }

    private fun required(field: FeedbackField) = fail(field, res.getString(R.string.edittext_field_is_required))

    private fun fail(field: FeedbackField, text: String) {
        setError(text)
        fieldError.value = FeedbackValidationError(text, field)
    }

    companion object {
        /**
         * An optional leading '+' followed by 5 to 20 characters, each a digit, space,
         * parenthesis, slash or hyphen.
         */
        private val PHONE = Regex("^\\+?[0-9 ()/-]{5,20}$")
        /**
         * Evaluated once, when the companion is first used, from the platform API level and the
         * build's version name.
         */
        private val OS = "Android (${Build.VERSION.SDK_INT}) - app version (${BuildConfig.VERSION_NAME})"
    }
}
