/*
 * Carries one non-null Boolean telling whether the checked version is valid.
 */
package com.synonor.mytanita.model.responseModels

data class VersionCheckResponse(
        val valid: Boolean
)
