/*
 * Declares one Retrofit call, which posts a FeedbackRequest as the request body to
 * feedback/index.php, relative to the client's base URL, and yields a FeedbackResponse.
 */
package com.synonor.mytanita.apiservices;

import com.synonor.mytanita.model.requestModels.FeedbackRequest;
import com.synonor.mytanita.model.responseModels.FeedbackResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SynonorAPI {
    @POST("feedback/index.php")
    Call<FeedbackResponse> sendFeedback(@Body FeedbackRequest feedbackRequest);
}
