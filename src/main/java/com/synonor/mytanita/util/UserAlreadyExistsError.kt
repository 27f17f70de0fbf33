/*
 * Marker exception with no message or cause; callers tell it apart by type.
 */
package com.synonor.mytanita.util

class UserAlreadyExistsError : Exception()
