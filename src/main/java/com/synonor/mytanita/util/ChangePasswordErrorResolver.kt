/*
 * Maps a failed password-change response to an exception: code 400 becomes
 * OldPasswordIncorrectError, and any other code goes to DefaultErrorResolver.
 */
package com.synonor.mytanita.util

import android.content.Context
import retrofit2.Response

/**
 * During a password change, 400 means the old password is wrong. All other codes use the default
 * mapping.
 */
object ChangePasswordErrorResolver : ErrorResolver {
    override fun <T : Any> resolve(
        response: Response<T>,
        context: Context
    ): Exception {
        return when (response.code()) {
            400 -> OldPasswordIncorrectError()
            else -> DefaultErrorResolver.resolve(response, context)
        }
    }
}
