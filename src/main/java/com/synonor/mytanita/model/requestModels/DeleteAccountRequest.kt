/*
 * Request body holding the password that confirms an account deletion.
 */
package com.synonor.mytanita.model.requestModels

import androidx.annotation.Keep

@Keep
data class DeleteAccountRequest(
    val password: String
)
