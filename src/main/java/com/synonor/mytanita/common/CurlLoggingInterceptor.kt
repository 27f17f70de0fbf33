/*
 * OkHttp interceptor that prints each outgoing request as a runnable curl line at debug level
 * through Timber, then forwards the request unchanged.
 */
package com.synonor.mytanita.common

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import timber.log.Timber

/**
 * Logs each request as the curl command that repeats it. The credential headers are written as
 * "██" so the log never holds them.
 */
class CurlLoggingInterceptor : Interceptor {

    private val redactedHeaders = setOf("Authorization", "Application-Authorization", "Api-Key")

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method())
        val headers = request.headers()
        for (i in 0 until headers.size()) {
            val name = headers.name(i)
            // Header names are matched ignoring case, so a header sent as "authorization" is
            // masked too.
            val value = if (redactedHeaders.any { it.equals(name, ignoreCase = true) }) "██" else headers.value(i)
            curl.append(" -H '").append(name).append(": ").append(value).append("'")
        }
        request.body()?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            // Each single quote becomes '\'' (close, escaped quote, reopen), so a body such as
            // it's stays one shell argument: 'it'\''s'.
            curl.append(" --data '").append(buffer.readUtf8().replace("'", "'\\''")).append("'")
        }
        curl.append(" '").append(request.url()).append("'")
        Timber.d(curl.toString())
        return chain.proceed(request)
    }
}
