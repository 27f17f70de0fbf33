/*
 * Represents an HTTP 405 response; mapped to the not-allowed error message.
 */
package com.synonor.mytanita.util

class MethodNotAllowedError : Exception()
