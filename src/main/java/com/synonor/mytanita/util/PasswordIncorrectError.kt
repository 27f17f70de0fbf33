package com.synonor.mytanita.util

/**
 * Raised by DeleteAccountErrorResolver when the account password is wrong.
 */
class PasswordIncorrectError : Exception()
