/*
 * Checks a single text value and maps each result to a string resource. validate first requires
 * some non-blank text, then matches the optional format's regex. getMessageRes gives the message
 * for that result, with the e-mail wording only when the format is EMAIL.
 */
package com.synonor.mytanita.common.helpers;

import com.synonor.mytanita.R;
import com.synonor.mytanita.common.enums.ValidationFormat;
import com.synonor.mytanita.common.enums.ValidationResult;

/**
 * A one-field text form (first the e-mail of a forgotten password, also a profile's name): the
 * text is required and, when a format is given, must match it; each failure has its message.
 */
public class ForgotPasswordForm {

    /**
     * Null means any non-blank text passes.
     */
    private final ValidationFormat format;

    public ForgotPasswordForm(ValidationFormat format) {
        this.format = format;
    }

    public ValidationResult validate(String text) {
        // Blank means empty after trimming, so "   " gives REQUIRED.
        if (text == null || text.trim().isEmpty()) {
            return ValidationResult.REQUIRED;
        }
        // String.matches needs the whole text to match, so a leading or trailing space that passed
        // the blank check can still give FORMAT.
        if (format != null && !text.matches(format.getRegex())) {
            return ValidationResult.FORMAT;
        }
        return ValidationResult.OK;
    }

    /**
     * The message of a failed validation; 0 for OK.
     */
    public int getMessageRes(ValidationResult result) {
        switch (result) {
            case OK:
                return 0;
            case REQUIRED:
                return R.string.edittext_field_is_required;
            case FORMAT:
                return format == ValidationFormat.EMAIL ? R.string.invalid_email_format : R.string.invalid_format;
            default:
                // Reached for any other ValidationResult value, which gets the general
                // invalid-fields message.
                return R.string.invalid_fields_error;
        }
    }
}
