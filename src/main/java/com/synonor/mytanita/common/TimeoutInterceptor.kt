/*
 * Logs the string form of each response and returns it unchanged. A socket timeout is rethrown as
 * a new SocketTimeoutException, without the original message or cause.
 */
package com.synonor.mytanita.common

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.net.SocketTimeoutException

class TimeoutInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            val toString = response.toString()
            Timber.i("isConnectionTimedOut() => $toString")
            return response
        } catch (e: SocketTimeoutException) {
            throw SocketTimeoutException()
        }
    }
}
