/*
 * Turns a 404 response into NotFoundSyncError and passes every other status to
 * DefaultErrorResolver.
 */
package com.synonor.mytanita.util

import android.content.Context
import retrofit2.Response

object SyncErrorResolver : ErrorResolver {
    override fun <T : Any> resolve(response: Response<T>, context: Context): Exception {
        return when (response.code()) {
            404 -> NotFoundSyncError()
            else -> DefaultErrorResolver.resolve(response, context)
        }
    }
}
