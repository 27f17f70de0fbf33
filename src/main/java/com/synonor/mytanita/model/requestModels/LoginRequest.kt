/*
 * Request body with the email, password and account type for signing in.
 */
package com.synonor.mytanita.model.requestModels

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    val email: String,
    val password: String,
    val type: String,
)
