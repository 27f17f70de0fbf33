/*
 * Pairs a validation message with the FeedbackField it refers to.
 */
package com.synonor.mytanita.model.domain

data class FeedbackValidationError (
    val message: String,
    val field: FeedbackField
)
