/*
 * Marker exception without message or cause, identified only by its type.
 */
package com.synonor.mytanita.util

class WrongCredentialsError : Exception()
