/*
 * Exception carrying a message, told apart from other failures by its type.
 */
package com.synonor.mytanita.util

class BadRequestError(message : String) : Exception(message)
