/*
 * Marker exception without message or cause, matched by its class alone.
 */
package com.synonor.mytanita.util

class WrongFieldError : Exception()
