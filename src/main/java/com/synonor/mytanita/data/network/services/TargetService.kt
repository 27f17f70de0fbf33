/*
 * Provides suspend calls for reading, creating and updating targets, each forwarding one API call
 * through BaseService.apiRequest. Reads take the change timestamp, while creates and updates send
 * the whole list in one request. Only updates map failures through SyncErrorResolver.
 */
package com.synonor.mytanita.data.network.services

import android.content.Context
import com.synonor.mytanita.common.base.BaseService
import com.synonor.mytanita.data.network.API
import com.synonor.mytanita.model.domain.Target
import com.synonor.mytanita.model.requestModels.CreateTargetRequest
import com.synonor.mytanita.model.responseModels.BaseGetResponse
import com.synonor.mytanita.model.responseModels.BaseNetworkResponse
import com.synonor.mytanita.model.responseModels.CreateListResponse
import com.synonor.mytanita.model.responseModels.CreateResourceResponse
import com.synonor.mytanita.util.SyncErrorResolver

class TargetService(private val api: API, override val context: Context) : BaseService() {

    suspend fun fetchTargets(timestamp: Long): BaseGetResponse<Target> =
        apiRequest { api.getTargetsAsync(timestamp) }

    suspend fun createTargets(targets: List<CreateTargetRequest>): CreateListResponse<CreateResourceResponse> =
        apiRequest { api.createTargetsAsync(targets) }

    /**
     * Takes CreateTargetRequest items, the same shape used for creation.
     */
    suspend fun updateTargets(targets: List<CreateTargetRequest>): BaseNetworkResponse =
        apiRequest(SyncErrorResolver) { api.updateTargetsAsync(targets) }
}
