/*
 * Declares every call the app makes to its main server. Each method builds a Retrofit request and
 * returns a Deferred of a Retrofit Response. Because the body type sits inside Response, a non-2xx
 * status arrives as a Response to inspect rather than as a thrown error. The service classes
 * unwrap it through BaseService.apiRequest. Writes take lists, so one request carries many
 * profiles, measurements or targets. Reads take a change timestamp or, for measurements, a date
 * range.
 */
package com.synonor.mytanita.data.network

import com.synonor.mytanita.model.domain.DeleteRequest
import com.synonor.mytanita.model.domain.MeasurementWithEntryAndBodyParts
import com.synonor.mytanita.model.domain.Target
import com.synonor.mytanita.model.domain.UserProfile
import com.synonor.mytanita.model.persistance.FaqDB
import com.synonor.mytanita.model.requestModels.CreateMeasurementRequest
import com.synonor.mytanita.model.requestModels.CreateTargetRequest
import com.synonor.mytanita.model.requestModels.CreateUserRequest
import com.synonor.mytanita.model.requestModels.CsvEmailRequest
import com.synonor.mytanita.model.requestModels.DeleteAccountRequest
import com.synonor.mytanita.model.requestModels.ExportPdfRequest
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.model.requestModels.LostPasswordRequest
import com.synonor.mytanita.model.requestModels.UpdateUserRequest
import com.synonor.mytanita.model.requestModels.UpgradeCheckBody
import com.synonor.mytanita.model.responseModels.BaseGetResponse
import com.synonor.mytanita.model.responseModels.BaseNetworkResponse
import com.synonor.mytanita.model.responseModels.CreateListResponse
import com.synonor.mytanita.model.responseModels.CreateMeasurementsResponse
import com.synonor.mytanita.model.responseModels.CreateResourceResponse
import com.synonor.mytanita.model.responseModels.CreateUserResponse
import com.synonor.mytanita.model.responseModels.LoginResponse
import com.synonor.mytanita.model.responseModels.VersionCheckResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's REST API, relative to config.apiBaseUrl. Every request carries the client's Basic
 * credential; the user's endpoints also need the token login returns (NetworkModule adds both).
 * Timestamps are epoch seconds.
 */
interface API {

    // region Auth and public (client credential only)
    @POST("auth/login")
    fun loginAsync(@Body request: LoginRequest): Deferred<Response<LoginResponse>>

    /**
     * Registration shares the auth prefix with login but answers with CreateUserResponse, and
     * AuthService reads its errors through RegisterErrorResolver rather than the login resolver.
     */
    @POST("auth/register")
    fun createUserAsync(@Body request: CreateUserRequest): Deferred<Response<CreateUserResponse>>

    @POST("auth/lost-password")
    fun resetPasswordAsync(@Body request: LostPasswordRequest): Deferred<Response<BaseNetworkResponse>>

    /**
     * PublicService passes this result through without an error resolver.
     */
    @POST("public/version-check")
    fun checkUpgradeVersionAsync(@Body request: UpgradeCheckBody): Deferred<Response<VersionCheckResponse>>

    /**
     * Unlike the other reads, the FAQ answer is a bare JSON list of FaqDB rows, not wrapped in
     * BaseGetResponse.
     */
    @GET("public/faq")
    fun getFaqAsync(@Query("timestamp") timestamp: Long): Deferred<Response<List<FaqDB>>>
    // endregion

    // region Account
    @PUT("user")
    fun updateUserAsync(@Body request: UpdateUserRequest): Deferred<Response<BaseNetworkResponse>>

    @HTTP(method = "DELETE", path = "user", hasBody = true)
    fun deleteAccountAsync(@Body request: DeleteAccountRequest): Deferred<Response<BaseNetworkResponse>>

    /**
     * The user id goes in the path and the profile id inside CsvEmailRequest;
     * ProfileService.sendCsvToMail takes the two ids in the reverse order.
     */
    @POST("users/{userId}/csv")
    fun sendCsvAsync(@Path("userId") userId: Int, @Body request: CsvEmailRequest): Deferred<Response<BaseNetworkResponse>>
    // endregion

    // region Profiles
    @GET("profiles")
    fun getUserProfilesAsync(@Query("timestamp") timestamp: Long): Deferred<Response<BaseGetResponse<UserProfile>>>

    @POST("profiles")
    fun createUserProfilesAsync(@Body profiles: List<UserProfile>): Deferred<Response<CreateListResponse<CreateResourceResponse>>>

    @PUT("profiles")
    fun updateUserProfilesAsync(@Body profiles: List<UserProfile>): Deferred<Response<BaseNetworkResponse>>

    /**
     * Deletion is a POST of DeleteRequest items to the delete sub-path, so several profiles go in
     * one call.
     */
    @POST("profiles/delete")
    fun deleteUserProfilesAsync(@Body requests: List<DeleteRequest>): Deferred<Response<BaseNetworkResponse>>

    /**
     * The answer is a raw ResponseBody, handed back unparsed so the PDF bytes can be read as they
     * are.
     */
    @POST("profiles/{profileId}/pdf")
    fun exportPdfAsync(@Path("profileId") profileServerId: Int, @Body request: ExportPdfRequest): Deferred<Response<ResponseBody>>
    // endregion

    // region Measurements
    @GET("measurements")
    fun getMeasurementsAsync(@Query("from") from: Long, @Query("to") to: Long): Deferred<Response<BaseGetResponse<MeasurementWithEntryAndBodyParts>>>

    @POST("measurements")
    fun createMeasurementsAsync(@Body measurements: List<CreateMeasurementRequest>): Deferred<Response<CreateListResponse<CreateMeasurementsResponse>>>

    /**
     * As with profiles, measurements are deleted by a POST carrying the whole DeleteRequest list.
     */
    @POST("measurements/delete")
    fun deleteMeasurementsAsync(@Body requests: List<DeleteRequest>): Deferred<Response<BaseNetworkResponse>>
    // endregion

    // region Targets
    @GET("targets")
    fun getTargetsAsync(@Query("timestamp") timestamp: Long): Deferred<Response<BaseGetResponse<Target>>>

    @POST("targets")
    fun createTargetsAsync(@Body targets: List<CreateTargetRequest>): Deferred<Response<CreateListResponse<CreateResourceResponse>>>

    /**
     * Updates send the same CreateTargetRequest shape as creation, as a list.
     */
    @PUT("targets")
    fun updateTargetsAsync(@Body targets: List<CreateTargetRequest>): Deferred<Response<BaseNetworkResponse>>
    // endregion
}
