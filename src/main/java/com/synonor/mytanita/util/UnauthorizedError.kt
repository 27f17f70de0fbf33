/*
 * Exception type with no message, told apart only by its class.
 */
package com.synonor.mytanita.util

class UnauthorizedError : Exception()
