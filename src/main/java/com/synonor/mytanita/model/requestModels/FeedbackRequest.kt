/*
 * Request body carrying a feedback message with its product, priority, contact details and OS.
 */
package com.synonor.mytanita.model.requestModels

import androidx.annotation.Keep

@Keep
data class FeedbackRequest(
    val product: String,
    val priority: String,
    val email: String,
    val phone: String,
    val message: String,
    val os: String
)
