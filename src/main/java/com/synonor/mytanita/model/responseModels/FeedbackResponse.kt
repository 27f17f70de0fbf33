/*
 * Wraps a single integer status and has no other fields.
 */
package com.synonor.mytanita.model.responseModels

data class FeedbackResponse(
    val status: Int
)
