/*
 * For delete-account calls, 400 and 422 mean a wrong password; every other code goes through
 * DefaultErrorResolver.
 */
package com.synonor.mytanita.util

import android.content.Context
import retrofit2.Response

object DeleteAccountErrorResolver : ErrorResolver {
    override fun <T : Any> resolve(
        response: Response<T>,
        context: Context
    ): Exception {
        return when (response.code()) {
            400, 422 -> PasswordIncorrectError()
            else -> DefaultErrorResolver.resolve(response, context)
        }
    }
}
