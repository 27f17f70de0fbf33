/*
 * Gives login responses their own meanings: 401 means wrong credentials, 403 an inactive user and
 * 404 an unknown user. Other codes fall back to DefaultErrorResolver.
 */
package com.synonor.mytanita.util

import android.content.Context
import retrofit2.Response

object LoginErrorResolver : ErrorResolver {
    override fun <T : Any> resolve(
        response: Response<T>,
        context: Context
    ): Exception {
        return when (response.code()) {
            401 -> WrongCredentialsError()
            403 -> InactiveUserError()
            404 -> UserDontExistsError()
            else -> DefaultErrorResolver.resolve(response, context)
        }
    }
}
