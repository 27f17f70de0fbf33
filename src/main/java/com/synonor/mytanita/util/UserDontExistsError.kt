/*
 * Marker exception carrying no message or cause, recognized only by its class.
 */
package com.synonor.mytanita.util

class UserDontExistsError : Exception()
