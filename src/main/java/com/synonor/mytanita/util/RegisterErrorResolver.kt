/*
 * Maps registration responses with status 400 or 422 to UserAlreadyExistsError and sends every
 * other status to DefaultErrorResolver.
 */
package com.synonor.mytanita.util

import android.content.Context
import retrofit2.Response

object RegisterErrorResolver : ErrorResolver {
    override fun <T : Any> resolve(response: Response<T>, context: Context): Exception {
        return when (response.code()) {
            400 -> UserAlreadyExistsError()
            422 -> UserAlreadyExistsError()
            else -> DefaultErrorResolver.resolve(response, context)
        }
    }
}
