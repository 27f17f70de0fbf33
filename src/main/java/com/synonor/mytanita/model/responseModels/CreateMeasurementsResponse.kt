/*
 * Extends CreateResourceResponse with a nullable, mutable list of CreateMeasurementEntryResponse
 * results.
 */
package com.synonor.mytanita.model.responseModels

class CreateMeasurementsResponse: CreateResourceResponse() {
    var measurementEntries: List<CreateMeasurementEntryResponse>? = null
}
