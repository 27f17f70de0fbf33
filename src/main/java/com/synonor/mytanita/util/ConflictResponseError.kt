package com.synonor.mytanita.util

/**
 * Raised for HTTP 409, e.g. an e-mail change to an address another account holds.
 */
class ConflictResponseError : Exception()
