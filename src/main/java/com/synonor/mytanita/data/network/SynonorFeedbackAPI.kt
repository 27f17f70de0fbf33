/*
 * Declares the single call to the feedback server: a POST of a FeedbackRequest. Its reply arrives
 * as a Deferred Retrofit Response holding a FeedbackResponse, which FeedbackService unwraps.
 */
package com.synonor.mytanita.data.network

import com.synonor.mytanita.model.requestModels.FeedbackRequest
import com.synonor.mytanita.model.responseModels.FeedbackResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The feedback server's API, relative to config.feedbackBaseUrl.
 */
interface SynonorFeedbackAPI {
    @POST("feedback/index.php")
    fun sendFeedbackAsync(@Body request: FeedbackRequest): Deferred<Response<FeedbackResponse>>
}
