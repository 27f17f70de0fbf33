/*
 * Extends CreateResourceResponse with a nullable, mutable list of nested CreateResourceResponse
 * results.
 */
package com.synonor.mytanita.model.responseModels

data class CreateMeasurementEntryResponse(
    var measurementsBodyParts: List<CreateResourceResponse>? = null
) : CreateResourceResponse()
