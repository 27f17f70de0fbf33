package com.synonor.mytanita.util

/**
 * Raised by ChangePasswordErrorResolver when the old password of a password change is wrong.
 */
class OldPasswordIncorrectError : Exception()
