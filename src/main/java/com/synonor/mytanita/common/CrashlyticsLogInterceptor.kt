/*
 * An OkHttp interceptor that passes each request on unchanged and returns the response as it
 * arrives. When the status is anything other than 200, it maps the code to an app error type and
 * reports it to Crashlytics. The report attaches the request, a body summary and the response as
 * custom keys. intercept drives the flow, resolveException picks the error and crashlyticsLog
 * records it, but only for requests that carry a body.
 */
package com.synonor.mytanita.common

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.synonor.mytanita.util.BadGatewayError
import com.synonor.mytanita.util.BadRequestError
import com.synonor.mytanita.util.ConflictResponseError
import com.synonor.mytanita.util.CrashlyticsHelper
import com.synonor.mytanita.util.ForbiddenActionError
import com.synonor.mytanita.util.InternalServerError
import com.synonor.mytanita.util.MethodNotAllowedError
import com.synonor.mytanita.util.NotFoundError
import com.synonor.mytanita.util.NotImplementedError
import com.synonor.mytanita.util.ServerError
import com.synonor.mytanita.util.ServiceUnavailableError
import com.synonor.mytanita.util.TimeoutError
import com.synonor.mytanita.util.UnauthorizedError
import com.synonor.mytanita.util.WrongFieldError
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import java.io.IOException

class CrashlyticsLogInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        val e = resolveException(response)

        // Only a 200 skips reporting; the response is passed back to the caller either way.
        if (response.code() != 200) {
            crashlyticsLog(request, response, e)
        }

        return response
    }

    private fun resolveException(response: Response): Exception {
        // Example: 503 falls in 500..599, and the inner case turns it into
        // ServiceUnavailableError. 507 reaches the inner else and becomes ServerError with the
        // response message. A code outside every branch, such as 302, reaches the outer else.
        return when (response.code()) {
            400 -> BadRequestError(response.message())
            401 -> UnauthorizedError()
            403 -> ForbiddenActionError()
            404 -> NotFoundError()
            405 -> MethodNotAllowedError()
            408 -> TimeoutError()
            409 -> ConflictResponseError()
            422 -> WrongFieldError()
            in 500..599 -> {
                when (response.code()) {
                    500 -> InternalServerError()
                    501 -> NotImplementedError()
                    502 -> BadGatewayError()
                    503 -> ServiceUnavailableError()
                    else -> ServerError(response.message())
                }
            }
            else -> NotImplementedError()
        }
    }

    private fun describeRequestBody(request: Request): String {
        return try {
            // With no body this returns an empty description. contentLength may throw IOException,
            // which is caught below and also yields an empty string.
            val body = request.body() ?: return ""
            "contentType=${body.contentType()}, contentLength=${body.contentLength()}"
        } catch (e: IOException) {
            Timber.w("failed to describe Request body")
            ""
        }
    }

    private fun crashlyticsLog(request: Request, response: Response, e: Exception) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        // Everything runs inside this let, so a failing request with no body sends nothing to
        // Crashlytics.
        request.body()?.let {
            CrashlyticsHelper.sendCustomKeys()

            Timber.i("Request to Crashlytics => " + request.toString())
            crashlytics.setCustomKey("request", request.toString())

            val bodyDescription = describeRequestBody(request)
            Timber.i("RequestBody to Crashlytics => " + bodyDescription)
            crashlytics.setCustomKey("requestBody", bodyDescription)

            crashlytics.setCustomKey("response", response.toString())


            // The custom keys are set before recordException so that they are attached to this
            // recorded event.
            crashlytics.recordException(e)
        }
    }

}
