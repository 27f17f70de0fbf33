/*
 * Request body naming a measurement and language, with pdf defaulting to "download".
 */
package com.synonor.mytanita.model.requestModels

import androidx.annotation.Keep

@Keep
data class ExportPdfRequest(
    val measurementId: Int,
    val lang: String,
    val pdf: String = "download",
)
