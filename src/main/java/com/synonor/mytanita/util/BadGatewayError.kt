/*
 * Exception with no message, told apart from other failures only by its type.
 */
package com.synonor.mytanita.util

class BadGatewayError : Exception()
