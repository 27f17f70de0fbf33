/*
 * Turns the feedback POST into a suspend call that returns the FeedbackResponse body; it calls
 * apiRequest without an error resolver.
 */
package com.synonor.mytanita.data.network.services

import android.content.Context
import com.synonor.mytanita.common.base.BaseService
import com.synonor.mytanita.data.network.SynonorFeedbackAPI
import com.synonor.mytanita.model.requestModels.FeedbackRequest
import com.synonor.mytanita.model.responseModels.FeedbackResponse

class FeedbackService(private val api: SynonorFeedbackAPI, override val context: Context) : BaseService() {

    suspend fun sendFeedback(request: FeedbackRequest): FeedbackResponse =
        apiRequest { api.sendFeedbackAsync(request) }
}
