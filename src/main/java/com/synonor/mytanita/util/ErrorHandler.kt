/*
 * Central error handling for the app. It logs uncaught coroutine failures, turns failed Retrofit
 * responses into exceptions, and maps any Throwable to a user-facing string resource id. A failed
 * call flows from the response, through an ErrorResolver to an exception, then through
 * resolveExceptionMessageId to a message id.
 */
package com.synonor.mytanita.util

import android.content.Context
import android.os.NetworkOnMainThreadException
import com.synonor.mytanita.R
import com.synonor.mytanita.common.extensions.isConnected
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.Response
import timber.log.Timber

object ErrorHandler {
    /**
     * Logs exceptions that escape coroutines through Timber.
     */
    val coroutineErrorHandler = CoroutineExceptionHandler { context, exception ->
        Timber.e("Exception in $context caught: ${exception.printStackTrace()}")
    }

    fun <T : Any> resolveNetworkError(
        response: Response<T>,
        customErrorResolver: ErrorResolver? = null,
        context: Context
    ) : Exception {
            // resolve always returns an Exception, so DefaultErrorResolver is used only when no
            // custom resolver is passed.
            return customErrorResolver?.resolve(response,context) ?:
            DefaultErrorResolver.resolve(response, context)
    }

    /**
     * Branches are checked in order and the first matching type wins; any exception type not
     * listed yields unknown_error.
     */
    fun resolveExceptionMessageId(error: Throwable, context: Context) = when (error) {
        is UnknownHostException -> resolveUnknownHostException(context)
        is SocketTimeoutException -> R.string.timeout_error
        is ServerError -> R.string.server_error
        is UserAlreadyExistsError -> R.string.error_email_exists
        is WrongCredentialsError -> R.string.invalid_credentials
        is UserDontExistsError -> R.string.email_no_exist
        is BadRequestError -> R.string.bad_request_error
        is ForbiddenActionError -> R.string.forbidden_action_error
        is InactiveUserError -> R.string.user_inactive
        is NotFoundError -> R.string.not_found_error
        is MethodNotAllowedError -> R.string.not_allowed_error
        is TimeoutError -> R.string.timeout_error
        is NetworkOnMainThreadException -> R.string.network_on_main_thread_error
        is WrongFieldError -> R.string.invalid_fields_error
        is PasswordIncorrectError -> R.string.error_wrong_password
        is OldPasswordIncorrectError -> R.string.error_wrong_old_password
        is ConflictResponseError -> R.string.conflict_response_error
        is com.synonor.mytanita.util.NotImplementedError ->  R.string.not_implemented_error
        is InternalServerError -> R.string.internal_server_error
        is BadGatewayError -> R.string.bad_gateway_error
        is ServiceUnavailableError -> R.string.service_unavailable_error
        is NotFoundSyncError -> R.string.data_not_synchronised

        else -> R.string.unknown_error
    }

    /**
     * An unknown host while connected points at something other than missing internet, so only a
     * disconnected device gets the no-internet message.
     */
    private fun resolveUnknownHostException(context: Context): Int = when {
        context.isConnected() -> R.string.unknown_error
        else -> R.string.error_message_no_internet
    }
}
