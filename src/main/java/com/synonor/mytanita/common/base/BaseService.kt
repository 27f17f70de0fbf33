/*
 * Awaits a deferred Retrofit call and returns the body of a successful response. Otherwise it
 * throws whatever ErrorHandler builds from the response, the optional errorResolver and the
 * subclass-supplied context.
 */
package com.synonor.mytanita.common.base

import android.content.Context
import com.synonor.mytanita.util.ErrorHandler
import com.synonor.mytanita.util.ErrorResolver
import kotlinx.coroutines.Deferred
import retrofit2.Response

abstract class BaseService {

    abstract val context: Context

    suspend fun <T : Any> apiRequest(
        errorResolver: ErrorResolver? = null,
        call: (() -> Deferred<Response<T>>)
    ): T {
        val response = call.invoke().await()
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw ErrorHandler.resolveNetworkError(response, errorResolver, context)
        }
    }
}
