package com.synonor.mytanita.apiservices;

import com.synonor.mytanita.models.requestmodels.FeedbackRequest;
import com.synonor.mytanita.models.responsemodels.BaseStatusResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit interface; the relative path below is resolved against whatever base URL the Retrofit
 * instance was built with.
 */
public interface SynonorAPI {
    @POST("feedback/index.php")
    Call<BaseStatusResponse> sendFeedback(@Body FeedbackRequest feedbackRequest);
}
