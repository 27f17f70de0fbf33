/*
 * Represents an HTTP 500 response; shown as the internal-server-error message.
 */
package com.synonor.mytanita.util

class InternalServerError : Exception()
