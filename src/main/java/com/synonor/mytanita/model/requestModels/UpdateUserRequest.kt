/*
 * Carries optional email and password-change fields for a user update; every field defaults to
 * null.
 */
package com.synonor.mytanita.model.requestModels

data class UpdateUserRequest(
        val email:           String? = null,
        val oldPassword:     String? = null,
        val newPassword:     String? = null,
        val confirmPassword: String? = null
)
