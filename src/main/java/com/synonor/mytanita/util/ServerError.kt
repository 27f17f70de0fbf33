/*
 * Exception type with an optional message, which defaults to null.
 */
package com.synonor.mytanita.util

class ServerError(message: String? = null) : Exception(message)
