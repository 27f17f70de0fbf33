/*
 * Wraps the three sign-in calls of API so callers get plain response bodies. Each suspend method
 * passes its Deferred-producing call to BaseService.apiRequest, together with an error resolver
 * that maps the server's failures for that action. Login and password reset share
 * LoginErrorResolver, while registration uses RegisterErrorResolver.
 */
package com.synonor.mytanita.data.network.services

import android.content.Context
import com.synonor.mytanita.common.base.BaseService
import com.synonor.mytanita.data.network.API
import com.synonor.mytanita.model.requestModels.CreateUserRequest
import com.synonor.mytanita.model.requestModels.LoginRequest
import com.synonor.mytanita.model.requestModels.LostPasswordRequest
import com.synonor.mytanita.model.responseModels.BaseNetworkResponse
import com.synonor.mytanita.model.responseModels.CreateUserResponse
import com.synonor.mytanita.model.responseModels.LoginResponse
import com.synonor.mytanita.util.LoginErrorResolver
import com.synonor.mytanita.util.RegisterErrorResolver

class AuthService(private val api: API, override val context: Context) : BaseService() {

    suspend fun login(request: LoginRequest): LoginResponse =
        apiRequest(LoginErrorResolver) { api.loginAsync(request) }

    suspend fun createUser(request: CreateUserRequest): CreateUserResponse =
        apiRequest(RegisterErrorResolver) { api.createUserAsync(request) }

    // An unknown e-mail answers 404, which the login resolver turns into UserDontExistsError.
    suspend fun resetPassword(request: LostPasswordRequest): BaseNetworkResponse =
        apiRequest(LoginErrorResolver) { api.resetPasswordAsync(request) }
}
