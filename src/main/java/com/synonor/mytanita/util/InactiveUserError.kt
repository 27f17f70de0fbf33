/*
 * Raised by LoginErrorResolver when login returns 403.
 */
package com.synonor.mytanita.util

class InactiveUserError : Exception()
