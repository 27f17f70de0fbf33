/*
 * Contract for turning a failed Retrofit response into an exception.
 */
package com.synonor.mytanita.util

import android.content.Context
import retrofit2.Response

interface ErrorResolver {
    fun <T: Any> resolve(response: Response<T>, context: Context): Exception
}
