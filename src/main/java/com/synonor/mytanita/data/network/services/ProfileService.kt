/*
 * Collects the account and profile calls: syncing profiles, deleting the account, changing e-mail
 * or password, and exporting a profile's data as a PDF or a CSV mail. Each method forwards to one
 * API call through BaseService.apiRequest. It picks the error resolver for the action:
 * SyncErrorResolver for profile updates and exports, DeleteAccountErrorResolver and
 * ChangePasswordErrorResolver for their actions, and none for the rest. E-mail and password
 * changes hit the same PUT user endpoint and differ only in the resolver used.
 */
package com.synonor.mytanita.data.network.services

import android.content.Context
import com.synonor.mytanita.common.base.BaseService
import com.synonor.mytanita.data.network.API
import com.synonor.mytanita.model.domain.DeleteRequest
import com.synonor.mytanita.model.domain.UserProfile
import com.synonor.mytanita.model.requestModels.CsvEmailRequest
import com.synonor.mytanita.model.requestModels.DeleteAccountRequest
import com.synonor.mytanita.model.requestModels.ExportPdfRequest
import com.synonor.mytanita.model.requestModels.UpdateUserRequest
import com.synonor.mytanita.model.responseModels.BaseGetResponse
import com.synonor.mytanita.model.responseModels.BaseNetworkResponse
import com.synonor.mytanita.model.responseModels.CreateListResponse
import com.synonor.mytanita.model.responseModels.CreateResourceResponse
import com.synonor.mytanita.util.ChangePasswordErrorResolver
import com.synonor.mytanita.util.DeleteAccountErrorResolver
import com.synonor.mytanita.util.SyncErrorResolver
import okhttp3.ResponseBody
import java.util.Locale

class ProfileService(private val api: API, override val context: Context) : BaseService() {

    suspend fun getUserProfiles(timestamp: Long): BaseGetResponse<UserProfile> =
        apiRequest { api.getUserProfilesAsync(timestamp) }

    suspend fun createUserProfiles(profiles: List<UserProfile>): CreateListResponse<CreateResourceResponse> =
        apiRequest { api.createUserProfilesAsync(profiles) }

    suspend fun updateUserProfiles(profiles: List<UserProfile>): BaseNetworkResponse =
        apiRequest(SyncErrorResolver) { api.updateUserProfilesAsync(profiles) }

    suspend fun deleteUserProfiles(requests: List<DeleteRequest>): BaseNetworkResponse =
        apiRequest { api.deleteUserProfilesAsync(requests) }

    /**
     * Only the password is sent; it is wrapped in DeleteAccountRequest and goes as the body of the
     * DELETE call.
     */
    suspend fun deleteAccount(password: String): BaseNetworkResponse =
        apiRequest(DeleteAccountErrorResolver) { api.deleteAccountAsync(DeleteAccountRequest(password)) }

    suspend fun changeUserEmail(request: UpdateUserRequest): BaseNetworkResponse =
        apiRequest { api.updateUserAsync(request) }

    suspend fun changeUserPassword(request: UpdateUserRequest): BaseNetworkResponse =
        apiRequest(ChangePasswordErrorResolver) { api.updateUserAsync(request) }

    /**
     * The PDF of one measurement of a profile, labelled in the device's language.
     */
    suspend fun fetchPdfDownloadUrl(measurementServerId: Int, profileServerId: Int): ResponseBody =
        apiRequest(SyncErrorResolver) {
            // Locale.getDefault().language gives the ISO language code, for example "de" on a
            // device set to German, which is sent with the measurement id. The API takes the
            // profile id as its first argument.
            api.exportPdfAsync(profileServerId, ExportPdfRequest(measurementServerId, Locale.getDefault().language))
        }

    /**
     * Asks the server to mail the profile's measurements as CSV to the account's address.
     */
    suspend fun sendCsvToMail(profileServerId: Int, userId: Int): BaseNetworkResponse =
        apiRequest(SyncErrorResolver) { api.sendCsvAsync(userId, CsvEmailRequest(profileServerId)) }
}
