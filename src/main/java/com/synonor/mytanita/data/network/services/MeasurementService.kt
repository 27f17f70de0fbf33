/*
 * Gives suspend access to the measurement endpoints: fetching changes for a date range, creating a
 * batch and deleting a batch. Each method hands the matching API call to BaseService.apiRequest
 * without an error resolver and returns the unwrapped body.
 */
package com.synonor.mytanita.data.network.services

import android.content.Context
import com.synonor.mytanita.common.base.BaseService
import com.synonor.mytanita.data.network.API
import com.synonor.mytanita.model.domain.DeleteRequest
import com.synonor.mytanita.model.domain.MeasurementWithEntryAndBodyParts
import com.synonor.mytanita.model.requestModels.CreateMeasurementRequest
import com.synonor.mytanita.model.responseModels.BaseGetResponse
import com.synonor.mytanita.model.responseModels.BaseNetworkResponse
import com.synonor.mytanita.model.responseModels.CreateListResponse
import com.synonor.mytanita.model.responseModels.CreateMeasurementsResponse

class MeasurementService(private val api: API, override val context: Context) : BaseService() {

    /**
     * Changes to measurements dated in [from, to] (epoch seconds).
     */
    suspend fun getMeasurements(from: Long, to: Long): BaseGetResponse<MeasurementWithEntryAndBodyParts> =
        apiRequest { api.getMeasurementsAsync(from, to) }

    suspend fun createMeasurements(measurements: List<CreateMeasurementRequest>): CreateListResponse<CreateMeasurementsResponse> =
        apiRequest { api.createMeasurementsAsync(measurements) }

    /**
     * Deletions go out as one POST carrying every DeleteRequest in the list, so an empty list
     * still makes a request.
     */
    suspend fun deleteMeasurements(requests: List<DeleteRequest>): BaseNetworkResponse =
        apiRequest { api.deleteMeasurementsAsync(requests) }
}
