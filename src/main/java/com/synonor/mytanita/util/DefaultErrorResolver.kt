/*
 * Turns a failed HTTP response's status code into a typed exception that ErrorHandler later maps
 * to a message; the login and delete-account resolvers fall back to it.
 */
package com.synonor.mytanita.util

import android.content.Context
import retrofit2.Response

object DefaultErrorResolver : ErrorResolver {
    override fun <T : Any> resolve(
        response: Response<T>,
        context: Context
    ): Exception {
        return when (response.code()) {
            400, 423 -> BadRequestError(response.message())
            401 -> UnauthorizedError()
            403 -> ForbiddenActionError()
            404 -> NotFoundError()
            405 -> MethodNotAllowedError()
            408 -> TimeoutError()
            409 -> ConflictResponseError()
            422 -> WrongFieldError()
            500 -> InternalServerError()
            501 -> NotImplementedError()
            502 -> BadGatewayError()
            503 -> ServiceUnavailableError()
            in 504..599 -> ServerError(response.message())
            else -> Exception(response.message())
        }
    }
}
