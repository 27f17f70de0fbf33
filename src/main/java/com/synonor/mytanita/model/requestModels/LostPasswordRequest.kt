/*
 * Request body with the email and account type for a password reset.
 */
package com.synonor.mytanita.model.requestModels

import androidx.annotation.Keep

@Keep
data class LostPasswordRequest(
    val email: String,
    val type: String,
)
