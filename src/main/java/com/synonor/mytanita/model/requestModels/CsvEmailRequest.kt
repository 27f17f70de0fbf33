/*
 * Request body carrying only the profile id for a CSV email export.
 */
package com.synonor.mytanita.model.requestModels

import androidx.annotation.Keep

@Keep
data class CsvEmailRequest(
    val userProfileId: Int,
)
